/*
 * Handles clicks on the users list screen, with the response chosen by the action fixed at
 * construction. Action 0 shows a list dialog of five user statuses, wired to DialogClickListener
 * kind 0. Action 1 refetches the current status. Actions 2 and 3 check a bulk selection and ask
 * for confirmation through BulkActionCallback, and any other action navigates up. The bulk paths
 * test bulkUserFlag, then the adapter's selectedUsers, then c_2.x, and each failed step shows its
 * own outcome.
 */
package app.bridge

import android.app.AlertDialog
import android.view.View
import com.bumptech.glide.c_2
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.userslist.ui.UsersListFragment
import java.util.Objects
import m4.NavigationHelper

/**
 * The fragment's binding, viewModel and adapter state are read at click time, not at construction.
 */
class UsersListClickListener(
    val fragment: UsersListFragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val fragment = this.fragment
        // Every action value other than 0 to 3 navigates up from this fragment.
        when (action) {
            0 -> {
                // The order of these labels must match the index handling in DialogClickListener
                // kind 0. Reordering either one makes a choice load the wrong status.
                val types =
                    arrayOf<CharSequence>(
                        "Pending users",
                        "Active users",
                        "Locked users",
                        "Unlocked users",
                        "Removed users",
                    )
                val alertDialog = AlertDialog.Builder(fragment.requireContext())
                alertDialog.setTitle(fragment.getString(R.string.titleSelect))
                // setItems reports the tapped position as which, and an items list dialog
                // dismisses itself after a choice.
                alertDialog.setItems(types, DialogClickListener(0, fragment))
                val alert = alertDialog.create()
                alert.show()
            }

            1 -> {
                fragment.viewModel.searchJob = null
                // currentUserFlag!! throws if no status has been stored yet. This reload reuses
                // the stored status unchanged.
                fragment.fetchUsers(fragment.currentUserFlag!!)
            }

            2 -> {
                // Leftover of a stripped log statement; the result is unused.
                Objects.toString(fragment.activatedUserAdapter.selectedUsers)
                // When bulkUserFlag is null the click does nothing and shows no dialog.
                if (fragment.bulkUserFlag != null) {
                    // An empty selection shows the please_select_users error instead of asking for
                    // confirmation.
                    if (fragment.activatedUserAdapter.selectedUsers.size > 0) {
                        if (c_2.x(fragment.requireContext())) {
                            // Nothing is sent from this listener. The chooser dialog receives
                            // BulkActionCallback kind 2 as its handler.
                            val handle =
                                BulkActionCallback(
                                    fragment,
                                    2,
                                )
                            val sweetAlertDialogHelper =
                                fragment.sweetAlertDialogHelper
                            val context = fragment.requireContext()
                            val message =
                                fragment.getString(
                                    R.string.bulk_lock,
                                )
                            sweetAlertDialogHelper.showChooserDialog(
                                context,
                                message,
                                fragment.getString(R.string.are_you_sure_to_bulk_lock),
                                handle,
                            )
                        } else {
                            val sweetAlertDialogHelper =
                                fragment.sweetAlertDialogHelper
                            val context = fragment.requireContext()
                            val message =
                                fragment.getString(
                                    R.string.failed,
                                )
                            sweetAlertDialogHelper.showErrorDialog(
                                context,
                                message,
                                fragment.getString(R.string.contentInternet),
                            )
                        }
                    } else {
                        val sweetAlertDialogHelper =
                            fragment.sweetAlertDialogHelper
                        sweetAlertDialogHelper.showErrorDialog(
                            fragment.requireContext(),
                            fragment.getString(R.string.failed),
                            fragment.getString(R.string.please_select_users),
                        )
                    }
                }
            }

            3 -> {
                // Leftover of a stripped log statement; the result is unused.
                Objects.toString(fragment.activatedUserAdapter.selectedUsers)
                if (fragment.bulkUserFlag != null) {
                    if (fragment.activatedUserAdapter.selectedUsers.size > 0) {
                        // Same three checks as action 2. Only the unlock texts and the
                        // BulkActionCallback kind, 0 here, differ.
                        if (c_2.x(fragment.requireContext())) {
                            val handle =
                                BulkActionCallback(
                                    fragment,
                                    0,
                                )
                            val sweetAlertDialogHelper =
                                fragment.sweetAlertDialogHelper
                            val context = fragment.requireContext()
                            val message =
                                fragment.getString(
                                    R.string.bulk_unlock,
                                )
                            sweetAlertDialogHelper.showChooserDialog(
                                context,
                                message,
                                fragment.getString(R.string.are_you_sure_to_bulk_unlock),
                                handle,
                            )
                        } else {
                            val sweetAlertDialogHelper =
                                fragment.sweetAlertDialogHelper
                            val context = fragment.requireContext()
                            val message =
                                fragment.getString(
                                    R.string.failed,
                                )
                            sweetAlertDialogHelper.showErrorDialog(
                                context,
                                message,
                                fragment.getString(R.string.contentInternet),
                            )
                        }
                    } else {
                        val sweetAlertDialogHelper =
                            fragment.sweetAlertDialogHelper
                        val context = fragment.requireContext()
                        val message =
                            fragment.getString(
                                R.string.failed,
                            )
                        sweetAlertDialogHelper.showErrorDialog(
                            context,
                            message,
                            fragment.getString(R.string.please_select_users),
                        )
                    }
                }
            }

            else -> NavigationHelper.findNavController(fragment).navigateUp()
        }
    }
}
