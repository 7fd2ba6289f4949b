/*
 * Handles clicks on the add-customer screen, and the constructor's type picks the action. Type 0
 * navigates up, 1 and 2 request the camera permission for slot 1 or 2, 3 and 4 open the image
 * dialog for slot 1 or 2, 5 opens the fragment's dialogManager dialog, and any other value submits
 * the form. Submission reads each field from the fragment's view model and stops at the first
 * failing check with a titled error. Only when every check passes does it build a JSON body and
 * start enrollment on the view model's scope.
 */
package app.dashboard.handlers

import android.view.View
import androidx.lifecycle.viewModelScope
import app.listener.LoadingState
import kotlinx.coroutines.launch
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.ui.AddCustomerFragment
import com.google.gson.JsonObject as AppInfo
import navigation.NavigationHelper
import java.util.regex.Pattern

class AddCustomerClickListener(val fragment: AddCustomerFragment,val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // This becomes 1 only in the final else of the validation chain below, so any failed check
        // leaves it 0 and no request is sent.
        var i=0
        when (type) {
            0->{
                NavigationHelper.findNavController(fragment).navigateUp()
            }
            1->{
                fragment.requestCameraPermission(fragment.requireContext() , 1)
            }
            2->{
                fragment.requestCameraPermission(fragment.requireContext(), 2)
            }
            3->{
                fragment.showImageDialog(1)
            }
            4->{
                fragment.showImageDialog(2)
            }
            5->{
                fragment.dialogManager.showDialog(fragment.requireContext() , false )
            }
            else->{
                val viewModel = fragment.viewModel
                val sharedPreferencesManager = viewModel.sharedPrefManager
                val name = viewModel.customerName
                val loanId = viewModel.loanIdLiveData
                val mobile = viewModel.phoneLiveData
                val email = viewModel.emailLiveData
                val imei1 = viewModel.imeiLiveData
                val imei2 = viewModel.imei2LiveData
                val context = viewModel.appContext

                // When c_2.x(context) returns false, no field is checked and only the
                // failed/contentInternet error is shown.
                if (com.bumptech.glide.c_2.x(context)) {

                    // The checks run top to bottom and the first true branch wins, so one click
                    // reports a single error; for example, an empty loan id hides a bad email.
                    when {
                        loanId.value.isNullOrEmpty() -> {
                            viewModel.showError(context.getString(R.string.loan_account),
                                context.getString(R.string.enter_loan_account_number))
                        }

                        name.value.isNullOrEmpty() -> {
                            viewModel.showError(context.getString(R.string.name),
                                context.getString(R.string.enter_name))
                        }

                        mobile.value.isNullOrEmpty() -> {
                            viewModel.showError(context.getString(R.string.mobile_number),
                                context.getString(R.string.enter_mobile_number))
                        }

                        // The empty check above makes this cast non-null. The pattern needs
                        // exactly ten digits with the first one from 6 to 9: "9876543210" passes,
                        // while "5876543210" and "98765" fail.
                        !(mobile.value as String).let { phone ->
                            try {
                                Pattern.compile("^[6789]\\d{9}$").matcher(phone).matches()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                false
                            }
                        } -> {
                            viewModel.showError(context.getString(R.string.titleMobile),
                                context.getString(R.string.titleInvaliedMobileNumber))
                        }
                        email.value.isNullOrEmpty() -> {
                            viewModel.showError(context.getString(R.string.email),
                                context.getString(R.string.enter_email_id))
                        }

                        !Pattern.compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")
                            .matcher(email.value as String).matches() -> {
                            viewModel.showError(context.getString(R.string.email),
                                context.getString(R.string.enter_valid_email_id))
                        }
                        imei1.value.isNullOrEmpty() -> {
                            viewModel.showError(context.getString(R.string.imei),
                                context.getString(R.string.enter_first_device_imei))
                        }

                        // Each IMEI is first checked for emptiness and then rejected when l4_2.w
                        // returns false for it.
                        !com.google.android.gms.internal.measurement.l4_2.w(imei1.value as String) -> {
                            viewModel.showError(context.getString(R.string.imei),
                                context.getString(R.string.enter_valid_first_device_imei))
                        }

                        imei2.value.isNullOrEmpty() -> {
                            viewModel.showError(context.getString(R.string.imei),
                                context.getString(R.string.enter_second_device_imei))
                        }

                        !com.google.android.gms.internal.measurement.l4_2.w(imei2.value as String) -> {
                            viewModel.showError(context.getString(R.string.imei),
                                context.getString(R.string.enter_valid_second_device_imei))
                        }
                        // Submission also requires isEditMode to hold true; a false or unset value
                        // shows the terms-and-conditions error instead.
                        viewModel.isEditMode.value != true -> {
                            viewModel.showError(context.getString(R.string.terms_and_condition),
                                context.getString(R.string.contentTerms))
                        }
                        else -> i=1
                    }

                    if (i == 1) {

                        // Every required field has passed its non-empty check by now, so these
                        // String casts cannot meet null.
                        val param = AppInfo()
                        param.addProperty("loanId", loanId.value as String)
                        param.addProperty("name", name.value as String)
                        param.addProperty("phone", mobile.value as String)
                        param.addProperty("email", email.value as String)
                        param.addProperty("imeiDeviceId", imei1.value as String)
                        param.addProperty("imeiDeviceId2", imei2.value as String)
                        param.addProperty("dealerCode", sharedPreferencesManager.getUserData().dealerCode)
                        param.addProperty("dealerId", sharedPreferencesManager.getDealerId())
                        param.addProperty("registrationFlag", "E1")
                        // The alternate phone is optional; with Gson, a null String given to
                        // addProperty is stored as JSON null rather than skipped.
                        param.addProperty("altPhoneNo", viewModel.altPhoneLiveData.value as String?)

                        val userId = viewModel.userId
                        // The id key is added only when the view model has a userId, and it is
                        // absent from the body otherwise.
                        userId?.let { param.addProperty("id", it) }

                        // A LoadingState is posted to postResult.results, and then enrollUser is
                        // called inside a coroutine on viewModelScope, which cancels the call if
                        // the view model is cleared.
                        viewModel.postResult.results.postValue(LoadingState<Any>())
                        viewModel.viewModelScope.launch { viewModel.postResult.enrollUser(param) }
                    }

                } else {

                    val title = context.getString(R.string.failed)
                    val msg = context.getString(R.string.contentInternet)

                    viewModel.showError(title, msg)
                }
              return
            }
        }
    }
}
