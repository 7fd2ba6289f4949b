/*
 * Handles clicks on the QR screen, and the constructor's case id picks the action. Case 0
 * navigates up. Case 1 shows the initial-app QR step. Any other value shows the app QR step. Steps
 * 1 and 2 swap green and red backgrounds so the active step is green, and updateQrState gets true
 * for step 1 and false otherwise.
 */
package app.dashboard.handlers

import android.view.View
import app.navigation.NavigationHelper
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.ui.AppQRFragment

internal class AppQRClickListener(
    private val fragment: AppQRFragment,
    private val _caseId: Int
) : View.OnClickListener {
    /**
     * The clicked view is ignored, and only _caseId and the fragment's binding decide what
     * happens.
     */
    override fun onClick(p1: View?) {
        when (_caseId) {
            0 -> {
                NavigationHelper.findNavController(fragment).navigateUp()
                return
            }

            1 -> {
                fragment.binding.contentText.text =
                    fragment.getString(R.string.scan_this_qr_code_to_install_n_the_initial_app)

                val stepOneIcon = fragment.binding.btnStep1
                val stepTwoIcon = fragment.binding.btnStep2

                stepOneIcon.setBackgroundResource(R.drawable.green_button_background_skip)
                stepTwoIcon.setBackgroundResource(R.drawable.red_button_background_offers)
                fragment.updateQrState(true)
                return
            }

            else -> {
                fragment.binding.contentText.text =
                    fragment.getString(R.string.scan_this_qr_code_to_install_n_the_app)
                val stepTwoIcon = fragment.binding.btnStep2
                val stepOneIcon = fragment.binding.btnStep1

                stepTwoIcon.setBackgroundResource(R.drawable.green_button_background_skip)
                stepOneIcon.setBackgroundResource(R.drawable.red_button_background_offers)
                fragment.updateQrState(false)
                return
            }
        }

    }

}
