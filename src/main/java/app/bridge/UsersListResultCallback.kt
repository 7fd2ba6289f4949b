/*
 * Reacts to values delivered to the users list fragment, with the handling chosen by kind. Kind 0
 * takes a Boolean. Kind 1 and any kind other than 0 to 2 take an ApiResult in a loading, success
 * or error state. Kind 2 takes the paging CombinedLoadStates, imported under the alias
 * PasswordResetClickListener. In loading states c_2.o is called and then c_2.H with a message.
 * Success dialogs pass BulkActionCallback kind 1 as their handler, and a single-user success whose
 * message is R chains into confirmUserAction using userData.
 */
package app.bridge

import app.listener.ApiResult
import app.listener.ErrorResult
import app.listener.LoadingState
import app.listener.SuccessState
import com.bumptech.glide.c_2
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.commondtos.CommonResponseModel
import `in`.drarotix.dealer.userslist.data.dtos.BulkLockUnlockModel
import `in`.drarotix.dealer.userslist.ui.UsersListFragment
import androidx.paging.LoadState.Error as LoadStateError
import androidx.paging.LoadState.Loading as LoadStateLoading
import androidx.paging.CombinedLoadStates as PasswordResetClickListener

/**
 * Implements (Any?) -> Unit so one class can serve observed values of different types. The value
 * is cast per kind, so a kind paired with the wrong value type throws ClassCastException.
 */
class UsersListResultCallback(
    val fragment: UsersListFragment,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Only true shows the operation_not_performed error; false is ignored.
                val state = value as Boolean
                if (state) {
                    val sweetAlertDialogHelper = fragment.sweetAlertDialogHelper
                    sweetAlertDialogHelper.showErrorDialog(
                        fragment.requireContext(),
                        fragment.getString(R.string.failed),
                        fragment.getString(R.string.operation_not_performed),
                    )
                }
            }

            1 -> {
                val state = value as ApiResult<*>
                when (state) {
                    is LoadingState<*> -> {
                        // Kind 1 expects a bulk lock or unlock response: its success payload is
                        // cast to BulkLockUnlockModel.
                        c_2.o()

                        c_2.H(
                            fragment.requireContext(),
                            fragment.getString(R.string.downloadMsg),
                        )
                    }

                    is SuccessState<*> -> {
                        c_2.o()

                        val result = state.data as BulkLockUnlockModel
                        // data!! requires the success payload to contain data; a null data throws
                        // NullPointerException.
                        val data = result.data!!
                        val failedUserList = data.failedUserList
                        // Example: a failedUserList of a and b shows the
                        // command_sent_successfully_failed_user_list text, a space, then "a, b". A
                        // null or empty list shows the plain command_sent_successfully text
                        // instead.
                        if (failedUserList != null && failedUserList.isNotEmpty()) {
                            val failedUserCollection =
                                fragment.getString(
                                    R.string.command_sent_successfully_failed_user_list,
                                ) +
                                    " " +
                                    failedUserList.joinToString(", ")
                            val sweetAlertDialogHelper =
                                fragment.sweetAlertDialogHelper
                            val context = fragment.requireContext()
                            val message =
                                fragment.getString(
                                    R.string.success,
                                )
                            sweetAlertDialogHelper.showSuccessDialog(
                                context,
                                message,
                                failedUserCollection,
                                BulkActionCallback(fragment, 1),
                            )
                        } else {
                            val sweetAlertDialogHelper =
                                fragment.sweetAlertDialogHelper
                            val context = fragment.requireContext()
                            val message =
                                fragment.getString(
                                    R.string.success,
                                )

                            sweetAlertDialogHelper.showSuccessDialog(
                                context,
                                message,
                                fragment.getString(R.string.command_sent_successfully),
                                BulkActionCallback(fragment, 1),
                            )
                        }
                    }

                    is ErrorResult -> {
                        c_2.o()

                        val sweetAlertDialogHelper =
                            fragment.sweetAlertDialogHelper
                        val context = fragment.requireContext()
                        val message =
                            fragment.getString(
                                R.string.failed,
                            )
                        // A null message falls back to the an_error_occurred string, so the dialog
                        // body is never null.
                        var errorMessage = state.message
                        if (errorMessage == null) {
                            val it = fragment.getString(R.string.an_error_occurred)
                            errorMessage = it
                        }
                        sweetAlertDialogHelper.showErrorDialog(
                            context,
                            message,
                            errorMessage,
                        )
                    }
                }
            }

            2 -> {
                // Only source.refresh is inspected, so append and prepend states never show a
                // message.
                val state = value as PasswordResetClickListener
                // Fails when the view binding is already gone.
                fragment.binding!!
                val loadState = state.source
                // A loading refresh calls c_2.o and then c_2.H with "Updating data". Any other
                // refresh state calls c_2.o only.
                if (loadState.refresh is LoadStateLoading) {
                    c_2.o()

                    c_2.H(
                        fragment.requireContext(),
                        "Updating data",
                    )
                } else {
                    c_2.o()
                }
                // Checked separately from the loading test, so an Error refresh first passes
                // through the else above and then shows the something_went_wrong dialog.
                if (loadState.refresh is LoadStateError) {
                    c_2.o()

                    val sweetAlertDialogHelper =
                        fragment.sweetAlertDialogHelper
                    sweetAlertDialogHelper.showErrorDialog(
                        fragment.requireContext(),
                        fragment.requireContext().getString(R.string.failed),
                        fragment.requireContext().getString(R.string.something_went_wrong),
                    )
                }
            }

            else -> {
                // Unlike kind 1, this branch accepts null and then does nothing.
                val state = value as ApiResult<*>?
                if (state != null) {
                    when (state) {
                        is LoadingState<*> -> {
                            c_2.o()

                            c_2.H(
                                fragment.requireContext(),
                                fragment.getString(R.string.downloadMsg),
                            )
                        }

                        is SuccessState<*> -> {
                            val result = state.data as CommonResponseModel
                            // equals with ignoreCase true matches both R and r. Such a response
                            // shows no dialog and does not call c_2.o. Instead it starts
                            // confirmUserAction for the user stored in userData by
                            // UserActionCallback.
                            if (result.message.equals(
                                    "R",
                                    true,
                                )
                            ) {
                                val usersViewModel = fragment.viewModel
                                val usersListFragment = fragment
                                val activatedUserDetailModel = usersListFragment.userData
                                val sharedPrefManager = usersListFragment.sharedPrefManager.getToken()
                                usersViewModel.confirmUserAction(
                                    activatedUserDetailModel,
                                    sharedPrefManager,
                                )
                            } else {
                                c_2.o()

                                val sweetAlertDialogHelper =
                                    fragment.sweetAlertDialogHelper
                                val context = fragment.requireContext()
                                val message =
                                    fragment.getString(
                                        R.string.success,
                                    )
                                // A null message uses operation_performed_successfully instead.
                                var successMessage = result.message
                                if (successMessage == null) {
                                    val it = fragment.getString(R.string.operation_performed_successfully)
                                    successMessage = it
                                }
                                // OK reloads the list, as after a bulk command.
                                sweetAlertDialogHelper.showSuccessDialog(
                                    context,
                                    message,
                                    successMessage,
                                    BulkActionCallback(fragment, 1),
                                )
                            }
                        }

                        is ErrorResult -> {
                            c_2.o()

                            val sweetAlertDialogHelper =
                                fragment.sweetAlertDialogHelper
                            val context = fragment.requireContext()
                            val message =
                                fragment.getString(
                                    R.string.failed,
                                )
                            var errorMessage = state.message
                            if (errorMessage == null) {
                                val it = fragment.getString(R.string.an_error_occurred)
                                errorMessage = it
                            }
                            sweetAlertDialogHelper.showErrorDialog(
                                context,
                                message,
                                errorMessage,
                            )
                        }
                    }
                }
            }
        }
    }
}
