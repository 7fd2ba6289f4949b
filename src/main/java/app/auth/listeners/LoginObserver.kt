/*
 * Acts as the login screen's callback, with the mode fixed at construction: mode 0 finishes the
 * activity on back, mode 1 handles each state of the login request, and any other mode handles the
 * login flag. On a successful login by an active dealer, mode 1 stores the dealer's details in
 * shared preferences and sets viewModel.loading to true. It then registers a new instance, built
 * through the secondary constructor in the flag mode, as an observer of that same loading value.
 * The flag mode reads that Boolean to open PIN setup from the login destination.
 */
package app.auth.listeners

import app.bridge.LambdaObserver
import app.dealer.viewmodel.DealerViewModel
import app.listener.ErrorResult
import app.listener.LoadingState
import app.listener.SuccessState
import com.google.firebase.messaging.FirebaseMessaging
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.auth.data.dtos.LoginModel
import `in`.drarotix.dealer.auth.ui.LoginFragment

/**
 * LoginFragment callbacks.
 */
class LoginObserver(
    val fragment: LoginFragment,
    val mode: Int,
    marker: Byte
) : (Any?) -> Any {
    // Always observes the login flag; the value is not used
    constructor(fragment: LoginFragment, p1: Int) : this(fragment, 2, 0)

    override fun invoke(args: Any?): Any {
        val fragment = fragment
        when(mode){
            // onBackPressed — finish activity
            0 -> {
                fragment.requireActivity().finish()
                return Unit
            }
            // login result
            1 -> {
                // The three states are checked in this order; an argument of any other type falls
                // through and only Unit is returned.
                if (args is LoadingState<*>) {
                    com.bumptech.glide.c_2.o()
                    com.bumptech.glide.c_2.H(fragment.requireContext(), fragment.getString(R.string.downloadMsg))
                } else if (args is SuccessState<*>) {
                    com.bumptech.glide.c_2.o()
                    // A null data payload skips to the something_went_wrong dialog in the else
                    // branch below.
                    val loginModel = args.data as LoginModel?
                    if (loginModel != null) {
                        // status is compared ignoring case, so "s" and "S" both count as success.
                        if (loginModel.status.equals("S", true)) {
                            // dealer!! throws NullPointerException when a success response carries
                            // no dealer.
                            val dealer = loginModel.dealer!!
                            if (!com.bumptech.glide.c_2.y(dealer.active)) {
                                val active = loginModel.dealer!!.active
                                // Only active == 1 may log in; for example active 0 or null shows
                                // the access-denied dialog and returns before anything is saved.
                                if (active == null || active != 1) {
                                    fragment.showErrorDialog(fragment.getString(R.string.access_denied_insufficient_permission_to_log_in))
                                    loginModel.dealer!!.active
                                    return Unit
                                }
                                loginModel.dealer!!.active
                                val viewModel = fragment.viewModel
                                val context = fragment.requireContext()
                                val prefManager = viewModel.sharedPreferences
                                if (loginModel.status.equals("S", true)) {
                                    // Each value goes through toString() on a nullable, so a
                                    // missing field is stored as the text "null" rather than left
                                    // out.
                                    val userId = loginModel.dealer?.id.toString()
                                    val phone = loginModel.dealer?.phone.toString()
                                    val dealerCode = loginModel.dealer?.dealerCode.toString()
                                    val email = loginModel.dealer?.email.toString()
                                    val name = loginModel.dealer?.name.toString()
                                    val shop = loginModel.dealer?.shop.toString()
                                    val distributorName = loginModel.dealer?.distributorName.toString()
                                    val lockAccess = loginModel.dealer?.userLockAccess.toString()
                                    val token = loginModel.dealer?.token.toString()
                                    // The stored password comes from the view model's contentText,
                                    // not from the response.
                                    val password = viewModel.contentText
                                    val preferences = prefManager.preferences
                                    val editor = preferences.edit()
                                    editor.putString("userId", userId)
                                    editor.putString("phone", phone)
                                    editor.putString("dealerCode", dealerCode)
                                    editor.putString("name", name)
                                    editor.putString("email", email)
                                    editor.putString("shop", shop)
                                    editor.putString("distname", distributorName)
                                    editor.putString("lockAccess", lockAccess)
                                    editor.putString("distlogintoken", token)
                                    editor.putString("distributer_pass", password)
                                    // apply() updates the in-memory preferences at once and writes
                                    // to disk in the background, so later reads in this process
                                    // already see these values.
                                    editor.apply()
                                    prefManager.setLoggedIn(true)
                                    preferences.edit().putInt("logout_flag", 1).apply()
                                    // Setting loading to true before the observer is attached
                                    // below means the new observer gets true on its first
                                    // delivery, since LiveData hands its current value to a newly
                                    // active observer.
                                    viewModel.loading.value = true
                                    FirebaseMessaging.getInstance().token.addOnCompleteListener(androidx.work.impl.g_2(3, viewModel))
                                    val profileImage = loginModel.dealer!!.profileImage
                                    val profileEditor = preferences.edit()
                                    profileEditor.putString("profileImage", profileImage)
                                    profileEditor.apply()
                                } else {
                                    val message = loginModel.message
                                    DealerViewModel.showError(context, message ?: "Login failed")
                                }
                                // active!! cannot fail here, since the check above returned unless
                                // active was 1.
                                val activeValue: Int = loginModel.dealer!!.active!!
                                val loginState = fragment.viewModel.loading
                                val lifecycleOwner = fragment.viewLifecycleOwner
                                // The Int passed here is ignored by the secondary constructor,
                                // which always builds the flag mode; every response that reaches
                                // this point adds one more observer.
                                val observer = LoginObserver(fragment, activeValue)
                                loginState.observe(lifecycleOwner, LambdaObserver(observer, 1))
                                return Unit
                            }
                        }
                        // Reached when status is not success, or when it is but the c_2.y test on
                        // active is true; for example status "F" with a null message shows
                        // something_went_wrong, while status "S" here shows access denied.
                        loginModel.dealer?.active
                        fragment.showErrorDialog(if (loginModel.status.equals("S", true)) fragment.getString(R.string.access_denied_insufficient_permission_to_log_in) else loginModel.message ?: fragment.getString(R.string.something_went_wrong))
                    } else {
                        fragment.showErrorDialog(fragment.getString(R.string.something_went_wrong))
                    }
                } else if (args is ErrorResult<*>) {
                    com.bumptech.glide.c_2.o()
                    val message = args.message ?: fragment.getString(R.string.an_error_occurred)
                    fragment.showErrorDialog(message)
                }
                return Unit
            }
            // login flag: open the PIN setup once logged in
            else -> {
                // A non-Boolean value throws ClassCastException; false does nothing.
                if (args as Boolean) {
                    val currentDestination = androidx.navigation.fragment.NavHostFragment.findNavController(fragment).currentDestination
                    // Navigating only from loginFragment keeps a repeated true, or one arriving
                    // after login was left, from running an action the current destination lacks,
                    // which the Navigation component rejects with an exception.
                    if (currentDestination != null && currentDestination.id == R.id.loginFragment) {
                        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_loginFragment_to_createLockScreenPinFragment, null)
                    }
                }
                return Unit
            }
        }
    }
}
