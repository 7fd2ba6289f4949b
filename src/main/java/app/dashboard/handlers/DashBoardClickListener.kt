/*
 * Routes a click to one of six behaviours, picked by the action number fixed when the listener is
 * built, so one class can serve several dashboard views. Every branch reads the owning fragment
 * when the click happens, not when the listener is created. Action 0 needs the fragment's binding
 * to be present, because it is force-unwrapped.
 */
package app.dashboard.handlers

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.ui.DashBoardFragment
import navigation.NavigationHelper

class DashBoardClickListener(val fragment: DashBoardFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Toggles the navigation drawer
            0 -> if (fragment.binding!!.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                fragment.binding!!.drawerLayout.closeDrawers()
            } else {
                fragment.binding!!.drawerLayout.openDrawer(GravityCompat.START)
            }

            1 -> {
                // Both button callbacks are empty, so OK and Cancel only dismiss the dialog.
                val positiveAction: (DialogInterface, Int) -> Unit = { _, _ ->
                }
                val negativeAction: (DialogInterface, Int) -> Unit = { _, _ ->
                }
                // The title uses selectedPosition as it is at click time, so position 3 gives
                // "Today's activation : 3".
                val s = "Today's activation : ${fragment.selectedPosition}"

                val builder = AlertDialog.Builder(fragment.requireContext())
                builder.setTitle(s)
                    .setPositiveButton("OK", DialogInterface.OnClickListener(function = positiveAction))
                    .setNegativeButton("Cancel", DialogInterface.OnClickListener(function = negativeAction))
                builder.create().show()
            }

            2 -> {
                // The users list destination receives "pending" under the "UsersType" key.
                val bundle = bundleOf("UsersType" to "pending")
                NavigationHelper.findNavController(fragment)
                    .navigate(R.id.action_dashBoardFragment_to_usersListFragment, bundle)
            }

            3 -> {
                NavigationHelper.findNavController(fragment)
                    .navigate(R.id.action_dashBoardFragment_to_dueAlertFragment, null)
            }

            // Any action outside 0 to 4, for example 5 or -1, falls to the else branch and opens
            // the service number screen.
            4 -> fragment.appUpdateManager.completeUpdate()
            else -> NavigationHelper.findNavController(fragment)
                .navigate(R.id.action_dashBoardFragment_to_serviceNumberFragment, null)

        }
    }

}
