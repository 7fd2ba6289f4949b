/*
 * Runs a single-user action for the users list, with the action chosen by kind. Kinds 0 and 1 call
 * activateUser with the code U or R, and any other kind calls requestUserAction. Each branch first
 * stores the model in the fragment's userData. It then calls the view model with the token from
 * sharedPrefManager only when c_2.x returns true for the context. When c_2.x returns false, a
 * dialog with the failed title and contentInternet text is shown and no view model call is made.
 */
package app.bridge

import android.content.Context
import com.bumptech.glide.c_2
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel
import `in`.drarotix.dealer.userslist.ui.UsersListFragment

/**
 * Implements () -> Unit so it can be passed wherever a no-argument callback is expected. The
 * fragment and model are captured at construction.
 */
class UserActionCallback(
    val fragment: UsersListFragment,
    val model: ActivatedUserDetailModel,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // userData is set even when no request follows. UsersListResultCallback later
                // reads it to call confirmUserAction when a response message equals R.
                fragment.userData = model
                val text = c_2.x(fragment.requireContext())
                if (text) {
                    val viewModel = fragment.viewModel
                    val sharedPrefManager =
                        fragment.sharedPrefManager
                    // The third argument is the only difference between kinds 0 and 1: U here, R
                    // in kind 1.
                    viewModel.activateUser(model, sharedPrefManager.getToken(), "U")
                } else {
                    val sweetAlertDialogHelper =
                        fragment.sweetAlertDialogHelper
                    val context: Context = fragment.requireContext()
                    sweetAlertDialogHelper.showErrorDialog(
                        context,
                        fragment.requireContext().getString(R.string.failed),
                        fragment.requireContext().getString(R.string.contentInternet),
                    )
                }
            }

            1 -> {
                fragment.userData = model
                val text = c_2.x(fragment.requireContext())
                if (text) {
                    val viewModel = fragment.viewModel
                    val sharedPrefManager =
                        fragment.sharedPrefManager
                    viewModel.activateUser(model, sharedPrefManager.getToken(), "R")
                } else {
                    val sweetAlertDialogHelper =
                        fragment.sweetAlertDialogHelper
                    val context: Context = fragment.requireContext()
                    sweetAlertDialogHelper.showErrorDialog(
                        context,
                        fragment.requireContext().getString(R.string.failed),
                        fragment.requireContext().getString(R.string.contentInternet),
                    )
                }
            }

            else -> {
                // Any kind other than 0 or 1 takes this branch. It calls requestUserAction, which
                // takes no code argument.
                fragment.userData = model
                val text = c_2.x(fragment.requireContext())
                if (text) {
                    val viewModel = fragment.viewModel
                    val sharedPrefManager =
                        fragment.sharedPrefManager
                    viewModel.requestUserAction(model, sharedPrefManager.getToken())
                } else {
                    val sweetAlertDialogHelper =
                        fragment.sweetAlertDialogHelper
                    val context: Context = fragment.requireContext()
                    sweetAlertDialogHelper.showErrorDialog(
                        context,
                        fragment.requireContext().getString(R.string.failed),
                        fragment.requireContext().getString(R.string.contentInternet),
                    )
                }
            }
        }
    }
}
