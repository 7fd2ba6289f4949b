/*
 * Handles clicks on the login screen, with mode choosing the action: 0 validates the inputs and
 * sends the login request, 1 opens password reset, and any other value shows the password dialog.
 * For mode 0, the login result is first marked as loading. Then a Gson JsonObject is filled with
 * the credentials and a device description, and the repository call is launched in the view
 * model's scope.
 */
package app.auth.listeners

import android.os.Build
import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.viewModelScope
import app.core.DialogHelper
import app.dealer.viewmodel.DealerViewModel
import app.listener.LoadingState
import com.bumptech.glide.c_2
import com.google.android.gms.internal.measurement.l4_2
import com.google.android.material.textfield.TextInputEditText
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.auth.ui.LoginFragment
import kotlinx.coroutines.launch
import navigation.NavigationHelper
import com.google.gson.JsonObject as AppInfo

class LoginClickListener(private val fragment: LoginFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fragment = fragment
        when (mode) {
            0 -> {
                // When c_2.x returns false for the context, nothing is validated and only the
                // internet error dialog is shown.
                if (c_2.x(fragment.requireContext())) {
                    // obtains the view model before the input is checked
                    fragment.viewModel
                    val username = "${(fragment.binding.usernameInput as TextInputEditText).text}"
                    val password = "${(fragment.binding.passwordInput as TextInputEditText).text}"
                    val termsAccepted = (fragment.binding.termsCheckBox as CheckBox).isChecked
                    val context = fragment.requireContext()
                    // Checks run in order and stop at the first failure, so a blank username hides
                    // any password or terms error.
                    if (username.isBlank()) {
                        DealerViewModel.showToast(context, context.getString(R.string.errorUserName))
                    } else if (password.isBlank()) {
                        DealerViewModel.showToast(context, context.getString(R.string.errorPassword))
                    } else if (!termsAccepted) {
                        DealerViewModel.showToast(context, context.getString(R.string.contentTNC))
                    } else {
                        val viewModel = fragment.viewModel
                        val loginName = "${(fragment.binding.usernameInput as TextInputEditText).text}"
                        val loginPassword = "${(fragment.binding.passwordInput as TextInputEditText).text}"
                        // The password is kept on the view model alongside the request.
                        viewModel.contentText = loginPassword
                        // Observers see a fresh loading state before the network call begins.
                        viewModel.repository.loginResult.value = LoadingState<Any>()
                        val request = AppInfo()
                        request.addProperty("username", loginName)
                        request.addProperty("password", loginPassword)
                        val manufacturer = Build.MANUFACTURER
                        val model = Build.MODEL
                        var deviceName: String? = null
                        try {
                            // If the model name already begins with the manufacturer, only the
                            // model goes through l4_2.c. Otherwise the manufacturer does, and the
                            // model is appended after a space. With release "13" and SDK 33, the
                            // string ends ", Android Version - 13, SDK - 33".
                            deviceName = if (model.startsWith(manufacturer)) {
                                l4_2.c(model)
                            } else {
                                l4_2.c(manufacturer) + " " + model
                            }
                            deviceName = "Device - " + deviceName + ", Android Version - " + Build.VERSION.RELEASE +
                                ", SDK - " + Build.VERSION.SDK_INT
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        request.addProperty("deviceName", deviceName)
                        // The launch is tied to viewModelScope, so clearing the view model cancels
                        // an unfinished login.
                        viewModel.viewModelScope.launch {
                            viewModel.repository.login(request)
                        }
                    }
                } else {
                    fragment.showErrorDialog(fragment.getString(R.string.contentInternet))
                }
            }
            1 -> {
                val navController = NavigationHelper.findNavController(fragment)
                navController.navigate(R.id.action_loginFragment_to_resetPasswordFragment, null)
            }
            else -> {
                // fails fast when the dialog manager was never injected
                fragment.fragmentHelper
                DialogHelper.showPasswordDialog(fragment.requireContext(), true)
            }
        }
    }
}
