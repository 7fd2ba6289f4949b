/*
 * Callback for the service number screen, branching on _caseId. Case 0 shows a title/message Pair
 * as an alert. Case 1 builds a ContactService from the first entry of the response list and posts
 * it through the view model's loadingState, and case 2 binds that ContactService to the layout.
 * Any other id runs the c_2 calls and showServiceNumbers for the loading, success and error
 * states.
 */
package app.dashboard.handlers

import app.alert.AlertHelper
import app.listener.ApiResult
import app.listener.ErrorResult
import app.listener.LoadingState
import app.listener.SuccessState
import com.bumptech.glide.c_2
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.ContactService
import `in`.drarotix.dealer.dashboard.data.dtos.GetContactServiceModel
import `in`.drarotix.dealer.dashboard.ui.ServiceNumberFragment

internal class ServiceNumberCallback(
    private val fragment: ServiceNumberFragment,
    private val _caseId: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val unit = Unit
        when (_caseId) {
            0 -> {
                val pair = p1 as Pair<*, *>
                fragment.showAlert(fragment.requireContext(), pair.first as String, pair.second as String)
                return unit
            }

            1 -> {
                val it = p1 as ApiResult<*>
                // In this flow loadingState carries the built ContactService and errorState
                // carries the title/message alerts.
                val get_response_data_with_Success = fragment.viewModel
                val alert_error = get_response_data_with_Success.errorState
                // A LoadingState, or any other state, matches neither test below and is ignored
                // here.
                val responseData = it
                if (responseData is SuccessState) {
                    val serviceData = (responseData.data as GetContactServiceModel?)?.data
                    // A null model, a null list or an empty list all count as no records and raise
                    // an alert instead.
                    if (!serviceData.isNullOrEmpty()) {
                        // Only the first entry is used, and any further entries are dropped.
                        val serviceList = serviceData[0]
                        // Each flag is true only for a non-null, non-empty field, so an emailId of
                        // "" gives false.
                        val isEmailIDsPresent: Boolean = !serviceList.emailId.isNullOrEmpty()
                        val isUsefulTimePresent: Boolean = !serviceList.serviceTime.isNullOrEmpty()
                        val isWebsitePresent: Boolean = !serviceList.serviceWebsite.isNullOrEmpty()
                        val contactService = ContactService(
                            serviceList.emailId,
                            serviceList.serviceTime,
                            serviceList.serviceWebsite,
                            isEmailIDsPresent,
                            isUsefulTimePresent,
                            isWebsitePresent
                        )
                        get_response_data_with_Success.loadingState.postValue(contactService)

                    } else
                        AlertHelper.showAlert("Error", "No records found", alert_error)

                } else if (responseData is ErrorResult) {
                    // setValue has to run on the main thread, unlike the postValue used on
                    // success.
                    alert_error.setValue(Pair(("Error"), responseData.message ?: "Something went wrong"))
                }
                return unit
            }

            2 -> {
                val p11 = p1 as ContactService
                // binding must be non-null here, so this case has to run while the fragment's view
                // exists.
                fragment.binding!!.setContactService(p11)
                fragment.binding!!.executePendingBindings()
                // A null serviceWebsite becomes the text "null" through toString.
                fragment.serviceNumberTitle = p11.serviceWebsite.toString()
                return unit
            }

            else -> {
                val response = p1 as ApiResult<*>
                when (response) {
                    is LoadingState -> {
                        c_2.o()
                        c_2.H(
                            fragment.requireContext(),
                            fragment.getString(R.string.downloadMsg)
                        )
                    }

                    is SuccessState -> {
                        c_2.o()
                        fragment.showServiceNumbers("success", response.data as GetContactServiceModel?)
                    }

                    is ErrorResult -> {
                        c_2.o()
                        fragment.showServiceNumbers("failed", response.data as GetContactServiceModel?)
                        val title = fragment.requireContext()
                            .getString(R.string.failed)
                        val message = response.message
                            ?: fragment.getString(R.string.an_error_occurred)
                        fragment.showAlert(fragment.requireContext(), title, message)
                    }
                }
                return unit
            }
        }
    }
}
