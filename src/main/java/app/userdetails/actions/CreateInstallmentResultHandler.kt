/*
 * Observer callback for the installment screen, with the index selecting the stream it handles.
 * Index 0 handles the user-data fetch and 1 handles the payment submission. Any other index
 * receives an ActionPair.Failure from CreateInstallmentClickListener. Both API branches test for
 * LoadingState, SuccessState and ErrorResult and throw NoWhenBranchMatchedException for any other
 * ApiResult. The value arrives as Any?, so each branch casts it, and a value of the wrong type
 * throws ClassCastException.
 */
package app.userdetails.actions

import app.listener.ApiResult
import app.listener.ErrorResult
import app.listener.LoadingState
import app.listener.SuccessState
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.utils.ActionPair
import `in`.drarotix.dealer.dashboard.data.dtos.GetUserModel
import `in`.drarotix.dealer.user_details_e_one.ui.CreateInstallmentFragment

class CreateInstallmentResultHandler(val fragment: CreateInstallmentFragment, val index: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val p = fragment
        when (index) {
            0 -> {
                val res = value as ApiResult<*>
                if (res is LoadingState) {
                    // c_2.o() dismisses the progress dialog, c_2.H() shows it with a message
                    com.bumptech.glide.c_2.o()
                    com.bumptech.glide.c_2.H(p.requireContext(), p.getString(R.string.fetchingYourData))
                } else if (res is SuccessState) {
                    com.bumptech.glide.c_2.o()
                    // A null body, or a null user details, loan or actualEMI, skips the update
                    // without any message.
                    val data = res.data as GetUserModel?
                    data?.let { userData ->
                        userData.getUserDetailsModel?.let {
                            it.loan?.let {
                                val vm = p.viewModel
                                // postValue delivers the integer text to statusLiveData on the
                                // main thread, even when this handler runs elsewhere.
                                it.actualEMI?.let { emi ->
                                    vm.statusLiveData.postValue(
                                        emi.toInt().toString()
                                    )
                                }
                            }
                        }
                    }
                } else if (res is ErrorResult) {
                    com.bumptech.glide.c_2.o()
                    // Uses the generic failure text when the error carries no message.
                    p.showError(
                        p.requireContext(),
                        p.getString(R.string.lblFailed),
                        res.message ?: p.getString(R.string.something_went_wrong)
                    )
                } else throw NoWhenBranchMatchedException()
                Unit
            }
            1 -> {
                val res2 = value as ApiResult<*>
                if (res2 is LoadingState) {
                    // Unlike the fetch branch, the loading state here calls c_2.H without first
                    // calling c_2.o().
                    com.bumptech.glide.c_2.H(
                        p.requireContext(), p.getString(R.string.downloadMsg)
                    )
                } else if (res2 is SuccessState) {
                    com.bumptech.glide.c_2.o()
                    p.sweetAlertDialogFactory
                        .showSuccessDialog(
                            p.requireContext(),
                            p.getString(R.string.titleSuccess),
                            p.getString(R.string.emi_created_successfully) ,
                            {
                                // Runs only from the success dialog's callback, so the form closes
                                // after the user acknowledges the created EMI.
                                p.requireActivity().onBackPressed()
                            }
                        )
                } else if (res2 is ErrorResult) {
                    com.bumptech.glide.c_2.o()
                    p.showError(p.requireContext(),p.getString(R.string.lblFailed),res2.message?:p.getString(R.string.something_went_wrong))
                } else throw NoWhenBranchMatchedException()
                Unit
            }
            else -> {
                // A failed step with its title and its message, as posted by
                // CreateInstallmentClickListener.
                val v = value as ActionPair.Failure
                // Shows the title and message exactly as the click listener built them from string
                // resources.
                p.showError(p.requireContext(), v.title, v.message)
                Unit
            }
        }
    }



}
