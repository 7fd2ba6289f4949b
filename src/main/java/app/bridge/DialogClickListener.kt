/*
 * Routes a dialog click to an action chosen by the kind fixed at construction. Kind 0 also uses
 * the clicked index to set the UsersListFragment status flag and title, clear the view model's
 * searchJob and refetch. Kind 1 cancels the dialog and runs an ImagePickerAction. Kinds 2, 3 and
 * any other value open the app details settings screen from an AddCustomerFragment,
 * CreateLoanFragment or SendAdsFragment. The target is held as Any and cast inside each branch, so
 * each kind must be paired with its matching type or the cast throws ClassCastException.
 */
package app.bridge

import android.content.DialogInterface
import app.dashboard.handlers.ImagePickerAction
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.ui.AddCustomerFragment
import `in`.drarotix.dealer.dashboard.ui.CreateLoanFragment
import `in`.drarotix.dealer.dashboard.ui.SendAdsFragment
import `in`.drarotix.dealer.userslist.ui.UsersListFragment
import `in`.drarotix.dealer.userslist.ui.titleText

/**
 * kind selects the branch in onClick, and target is the object that branch casts and acts on. Both
 * are fixed for the listener's life, so one instance serves one dialog purpose.
 */
class DialogClickListener(
    val kind: Int,
    val target: Any,
) : DialogInterface.OnClickListener {
    /**
     * which is the tapped item index for list dialogs. Only kind 0 reads it; the other kinds act
     * the same whichever item or button was clicked.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            // User filter chosen from the list dialog
            0 -> {
                val fragment = target as UsersListFragment
                // Indexes follow the order of the five labels built in UsersListClickListener: 0
                // pending, 1 active, 2 locked, 3 unlocked, 4 removed. Any index of 4 or above
                // falls into else and selects remove.
                when (which) {
                    0 -> {
                        // The flag is stored on the fragment before fetching because later
                        // reloads, such as the retry click and search submit, read currentUserFlag
                        // again with !!.
                        fragment.currentUserFlag = "pending"
                        val binding = fragment.binding
                        // binding!! throws if the fragment's view binding has already been
                        // cleared, so the click must arrive while the fragment's view exists.
                        binding!!.titleText.setText(fragment.requireContext().getString(R.string.pending_))
                        // searchJob is set to null before every fetchUsers call, here and in the
                        // other listeners of this package, always in this order.
                        fragment.viewModel.searchJob = null
                        fragment.fetchUsers(fragment.currentUserFlag!!)
                    }

                    1 -> {
                        fragment.currentUserFlag = "active"
                        val binding = fragment.binding
                        binding!!.titleText.setText(
                            fragment.requireContext()
                                .getString(R.string.customer_list),
                        )
                        fragment.viewModel.searchJob = null
                        fragment.fetchUsers(fragment.currentUserFlag!!)
                    }

                    2 -> {
                        fragment.currentUserFlag = "lock"
                        val binding = fragment.binding
                        binding!!.titleText.setText(fragment.requireContext().getString(R.string.lock_))
                        fragment.viewModel.searchJob = null
                        fragment.fetchUsers(fragment.currentUserFlag!!)
                    }

                    3 -> {
                        fragment.currentUserFlag = "unlock"
                        val binding = fragment.binding
                        binding!!.titleText.setText(
                            fragment.requireContext()
                                .getString(R.string.unlock_),
                        )
                        fragment.viewModel.searchJob = null
                        fragment.fetchUsers(fragment.currentUserFlag!!)
                    }

                    else -> {
                        // Reached for index 4 and for any larger index.
                        fragment.currentUserFlag = "remove"
                        val binding2 = fragment.binding
                        binding2!!.titleText.setText(
                            fragment.requireContext()
                                .getString(R.string.remove_),
                        )
                        fragment.viewModel.searchJob = null
                        fragment.fetchUsers(fragment.currentUserFlag!!)
                    }
                }
            }

            1 -> {
                val action = target as ImagePickerAction
                // dialog!! throws if the click is delivered without a dialog. The cancel happens
                // before the action is invoked.
                dialog!!.cancel()
                action.invoke()
            }

            // Open this app's system settings page
            2 -> {
                val fragment = target as AddCustomerFragment
                val intent =
                    android.content.Intent(
                        "android.settings.APPLICATION_DETAILS_SETTINGS",
                    )
                // Uri.fromParts with scheme package and a null fragment yields
                // package:<packageName>, which tells the settings action which app's page to show.
                val uri =
                    android.net.Uri.fromParts(
                        "package",
                        fragment.requireContext().packageName,
                        null,
                    )
                intent.setData(uri)
                fragment.startActivity(intent)
            }

            3 -> {
                // Same intent as kind 2; only the fragment type that supplies the context and
                // calls startActivity differs.
                val fragment = target as CreateLoanFragment
                val intent =
                    android.content.Intent(
                        "android.settings.APPLICATION_DETAILS_SETTINGS",
                    )
                val uri =
                    android.net.Uri.fromParts(
                        "package",
                        fragment.requireContext().packageName,
                        null,
                    )
                intent.setData(uri)
                fragment.startActivity(intent)
            }

            else -> {
                // Every kind other than 0 to 3 lands here and must carry a SendAdsFragment.
                val fragment = target as SendAdsFragment
                val intent =
                    android.content.Intent(
                        "android.settings.APPLICATION_DETAILS_SETTINGS",
                    )
                val uri =
                    android.net.Uri.fromParts(
                        "package",
                        fragment.requireContext().packageName,
                        null,
                    )
                intent.setData(uri)
                fragment.startActivity(intent)
            }
        }
    }
}
