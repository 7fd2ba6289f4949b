package app.userdetails

import android.view.View
import androidx.fragment.app.Fragment
import app.dealer.users.UsersViewModel
import app.listener.ErrorResult
import app.listener.SuccessState
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.commondtos.CommonResponseModel
import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialogHelper

/**
 * The Lock, Un Lock and Remove buttons of a customer's details screen: each asks as the users
 * list's row does, then sends the users list's request for [customer] (lock through
 * requestUserAction, unlock and remove through activateUser with "U" and "R"). The answer is
 * shown, and OK after a success runs [reload].
 */
fun Fragment.wireCustomerCommands(
    lock: View,
    unlock: View,
    remove: View,
    users: UsersViewModel,
    dialogs: SweetAlertDialogHelper,
    customer: () -> ActivatedUserDetailModel?,
    reload: () -> Unit
) {
    fun ask(title: Int, question: Int, send: (ActivatedUserDetailModel, String) -> Unit) = View.OnClickListener {
        dialogs.showChooserDialog(requireContext(), getString(title), getString(question)) {
            send(customer()!!, users.prefs.getToken())
        }
    }
    lock.setOnClickListener(ask(R.string.lock, R.string.are_you_sure_to_lock_user) { user, token -> users.requestUserAction(user, token) })
    unlock.setOnClickListener(ask(R.string.unlock_, R.string.are_you_sure_to_unlock_user) { user, token -> users.activateUser(user, token, "U") })
    remove.setOnClickListener(ask(R.string.lblRemoveApp, R.string.contentRemove) { user, token -> users.activateUser(user, token, "R") })

    users.userActionResult.observe(viewLifecycleOwner) { result ->
        when (result) {
            is SuccessState<*> -> dialogs.showSuccessDialog(
                requireContext(),
                getString(R.string.success),
                (result.data as CommonResponseModel).message ?: getString(R.string.operation_performed_successfully),
                reload
            )

            is ErrorResult<*> -> dialogs.showErrorDialog(
                requireContext(),
                getString(R.string.failed),
                result.message ?: getString(R.string.an_error_occurred)
            )
        }
    }
    // true when the lock request could not be sent.
    users.actionFailed.observe(viewLifecycleOwner) { failed ->
        if (failed) dialogs.showErrorDialog(requireContext(), getString(R.string.failed), getString(R.string.operation_not_performed))
    }
}
