/*
 * Reacts to reset-password events for a fragment, with mode choosing the event type. Mode 0 and
 * any value above 1 receive ApiResult states: loading shows a progress message, success leads to
 * either a follow-up authenticate call or a success dialog, and error shows a failure dialog. Mode
 * 1 receives a title and message pair and shows it directly.
 */
package app.auth.listeners

import app.customer.LoginViewModel
import app.listener.ApiResult
import `in`.drarotix.dealer.utils.NetworkResult.Error as ErrorResult
import `in`.drarotix.dealer.utils.NetworkResult.Loading as LoadingState
import `in`.drarotix.dealer.utils.NetworkResult.Success as SuccessState
import com.bumptech.glide.c_2
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.auth.ui.ResetPasswordFragment
import `in`.drarotix.dealer.commondtos.CommonResponseModel

/**
 * Implements a one-argument function type, so an instance can be passed wherever a (Any?) -> Unit
 * callback is accepted.
 */
class ResetPasswordEventHandler(private val fragment: ResetPasswordFragment, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(any: Any?): Unit {
        val fragment = fragment
        when (mode) {
            0 -> {
                val result = any as ApiResult<*>
                // ApiResult subtypes other than the three listed fall through with no action.
                when(result){
                    is LoadingState->{
                        c_2.H(fragment.requireContext(), fragment.getString(R.string.downloadMsg))
                    }
                    is SuccessState -> {
                        c_2.o()
                        // A null body ends handling after c_2.o, and no dialog is shown.
                        val model = result.data as CommonResponseModel?
                        if (model != null) {
                            // When c_2.y returns false for passwordFlag, only the exact,
                            // case-sensitive value "resetPassword" triggers authenticate, and any
                            // other flag does nothing. When it returns true, the success dialog is
                            // shown with listener mode 1.
                            if (!c_2.y(fragment.passwordFlag)) {
                                if (fragment.passwordFlag.equals("resetPassword", false)) {
                                    val loginCredentialViewModel =
                                        fragment.resetViewModel as LoginViewModel
                                    // Both arguments are built with toString or a string template,
                                    // so a null dealer id or token arrives as the text "null".
                                    loginCredentialViewModel.authenticate(
                                        fragment.sharedPreferences.getDealerId().toString(),
                                        "${fragment.sharedPreferences.getUserData().token}"
                                    )
                                }
                            } else {
                                fragment.sweetAlertDialogHelper.showSuccessDialog(fragment.requireContext(),
                                    fragment.getString(R.string.success),
                                    fragment.getString(R.string.reset_password_successfully),
                                    ResetPasswordSuccessListener(fragment, 1))
                            }
                        }
                    }
                    is ErrorResult -> {
                        c_2.o()
                        fragment.showMessageDialog(fragment.requireContext(), fragment.getString(R.string.lblFailed), result.message ?: fragment.getString(R.string.something_went_wrong))

                    }

                }

            }
            1 -> {
                // first is the dialog title and second is the message; both must be String, or the
                // casts throw.
                val passwordResetResponse=any as Pair<*, *>
                fragment.showMessageDialog(fragment.requireContext(), passwordResetResponse.first as String, passwordResetResponse.second as String)

            }
            else -> {
                val result = any as ApiResult<*>
                when(result){
                    is LoadingState->{
                        // Unlike mode 0, c_2.o runs before c_2.H on loading.
                        c_2.o()
                        c_2.H(fragment.requireContext(), fragment.getString(R.string.downloadMsg))
                    }
                    is SuccessState -> {
                        c_2.o()
                        // This path always uses listener mode 0, while the success path of mode 0
                        // passes 1.
                        fragment.sweetAlertDialogHelper.showSuccessDialog(fragment.requireContext(),
                            fragment.getString(R.string.success),
                            fragment.getString(R.string.reset_password_successfully),
                            ResetPasswordSuccessListener(fragment, 0))
                    }
                    is ErrorResult -> {
                        c_2.o()
                         // Like mode 0, falls back to a generic message when the server sends none.
                         fragment.showMessageDialog(fragment.requireContext(), fragment.getString(R.string.failed), result.message ?: fragment.getString(R.string.something_went_wrong))
                    }
                }

            }
        }
    }
}
