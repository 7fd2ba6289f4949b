/*
 * Runs one of a few UI actions chosen by an integer tag, against a target whose expected type
 * depends on that tag: 0 shows the soft keyboard for a View, 4 restores a UsersListFragment's
 * saved list scroll position once, and 12 navigates a CreateLoanFragment up while it is still
 * added.
 */
package app.dealer.dispatch

import android.view.View
import android.view.inputmethod.InputMethodManager

import `in`.drarotix.dealer.dashboard.ui.CreateLoanFragment
import `in`.drarotix.dealer.userslist.ui.UsersListFragment

import navigation.NavigationHelper

class DispatchRunnable : Runnable {
    /**
     * Selects the branch in run; a tag with no branch does nothing, and a target of the wrong type
     * for its tag throws ClassCastException.
     */
    val which: Int
    val target: Any

    constructor(which: Int, target: Any) {
        this.which = which
        this.target = target
    }

    /**
     * Dispatches the function based on the value of the "which"
     */
    override fun run() {
        // The app posts these tags; the libraries' own tags are in DispatchRunnableLibraryCases.
        when (which) {

            0 -> {
                (this.target as View).apply {
                    val imm =
                        context.getSystemService(InputMethodManager::class.java)
                    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                }
            }

            4 -> {
                (this.target as UsersListFragment).apply {
                    // Clearing the saved state after restoring it makes a second run with tag 4 a
                    // no-op instead of jumping the list back.
                    recyclerState?.let {
                        binding!!.userList.layoutManager?.onRestoreInstanceState(it)
                        recyclerState = null
                    }
                }
            }

            12 -> {
                (this.target as CreateLoanFragment).run {
                    // Navigation is skipped once the fragment is no longer added to its host.
                    if (isAdded()) {
                        NavigationHelper.findNavController(this)
                            .navigateUp()
                    }
                }
            }

        }
    }
}
