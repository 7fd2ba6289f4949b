/*
 * Handles the tab and back clicks of EmiDueAlertFragment, one listener instance per index. Index 0
 * navigates to the dashboard. Index 1 points the shared recyclerView at the due-alert adapter. Any
 * other index points it at the notifications adapter, and shows a no-data dialog when that
 * adapter's list is empty.
 */
package app.dashboard.handlers

import android.view.View
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.ui.EmiDueAlertFragment
import `in`.drarotix.dealer.dashboard.ui.emptyText
import `in`.drarotix.dealer.dashboard.ui.lblDueAlert
import `in`.drarotix.dealer.dashboard.ui.lblOffers

class EmiDueTabClickListener(
    private val fragment: EmiDueAlertFragment,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> fragment.navigateToDashboardAction()
            1 -> {
                fragment.binding.apply {
                    emptyText.text = "Due alert"
                    recyclerView.adapter = fragment.emiDueAlertAdapter
                    // The label of the tab being opened is passed first and the other label
                    // second.
                    fragment.selectTab(lblDueAlert, lblOffers)
                }
            }

            else -> {
                fragment.binding.apply {
                    emptyText.text = "Notifications"
                    recyclerView.adapter = fragment.offersAdapter
                    fragment.selectTab(lblOffers, lblDueAlert)
                    // The check reads the list at click time. Branch 3 of EmiDueAlertCallback
                    // submits an empty list on error, so the dialog appears after a failed load as
                    // well as before any data arrives.
                    if (fragment.offersAdapter.currentList.isEmpty()) {
                        fragment.showAlertDialog(
                            fragment.requireContext(),
                            fragment.getString(R.string.failed),
                            fragment.getString(R.string.no_data_found),
                        )
                    }
                }
            }
        }
    }
}
