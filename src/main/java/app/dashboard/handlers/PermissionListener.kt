/*
 * Handles the result of a multiple-permission request, with _caseId choosing the fragment type: 0
 * add customer, 1 create loan, 2 send ads and any other value user profile. In every case, a
 * permanently denied permission opens a non-cancelable dialog with a settings button and a Cancel
 * button, each routed to a separate click listener. The case ids handed to those listeners differ
 * per branch. Only the user profile branch acts on the all-granted result, which it does by
 * showing a toast. Rationale prompts are always answered by continuing the request.
 */
package app.dashboard.handlers

import android.widget.Toast
import androidx.fragment.app.Fragment as BaseFragment
import app.bridge.DialogClickListener
import app.listener.CancelClickListener
import androidx.appcompat.app.AlertDialog.Builder as b1_2
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.ui.AddCustomerFragment
import `in`.drarotix.dealer.dashboard.ui.CreateLoanFragment
import `in`.drarotix.dealer.dashboard.ui.SendAdsFragment
import `in`.drarotix.dealer.dashboard.ui.UserProfileFragment

  /**
   * The fragment must be the type that matches _caseId, or the cast in onPermissionsChecked throws
   * ClassCastException.
   */
  class PermissionListener(private val _caseId: Int, private val fragment: BaseFragment) :
    MultiplePermissionsListener {
    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
        when (_caseId) {
            0 -> {
                report!!.areAllPermissionsGranted()
                // When no permission is permanently denied this branch does nothing, so a plain
                // denial shows no message.
                if (report.isAnyPermissionPermanentlyDenied) {
                    val addCustomerFragment = fragment as AddCustomerFragment
                    // Settings dialog shown when a permission was permanently denied
                    val builder = b1_2(addCustomerFragment.requireContext())
                    val params = builder
                    params.setTitle(addCustomerFragment.getString(R.string.permissions_required))
                    params.setMessage(addCustomerFragment.getString(R.string.some_permissions_are_permanently_denied_you_need_to_enable_them_from_app_settings_to_use_this_feature))
                    params.setPositiveButton(addCustomerFragment.getString(R.string.go_to_settings), DialogClickListener(2, addCustomerFragment))
                    params.setNegativeButton("Cancel", CancelClickListener(3))
                    // Making the dialog non-cancelable keeps it open on back press or an outside
                    // touch, so the user has to pick one of the two buttons.
                    params.setCancelable(false)
                    builder.show()
                }
            }

            1 -> {
                report!!.areAllPermissionsGranted()
                if (report.isAnyPermissionPermanentlyDenied) {
                    val createLoanFragment = fragment as CreateLoanFragment
                    val builder = b1_2(createLoanFragment.requireContext())
                    val params = builder
                    // This branch uses literal English title, message and button text instead of
                    // string resources, so these texts do not follow the app's translations.
                    params.setTitle("Permissions Required")
                    params.setMessage("Some permissions are permanently denied. You need to enable them from app settings to use this feature.")
                    params.setPositiveButton("Go to Settings", DialogClickListener(3, createLoanFragment))
                    params.setNegativeButton("Cancel", CancelClickListener(4))
                    params.setCancelable(false)
                    builder.show()
                }
            }

            2 -> {
                report!!.areAllPermissionsGranted()
                if (report.isAnyPermissionPermanentlyDenied) {
                    val sendAdsFragment = fragment as SendAdsFragment
                    val builder = b1_2(sendAdsFragment.requireContext())
                    val params = builder
                    params.setTitle(sendAdsFragment.getString(R.string.permissions_required))
                    params.setMessage(sendAdsFragment.getString(R.string.some_permissions_are_permanently_denied_you_need_to_enable_them_from_app_settings_to_use_this_feature))
                    params.setPositiveButton(sendAdsFragment.getString(R.string.go_to_settings), DialogClickListener(4, sendAdsFragment))
                    params.setNegativeButton("Cancel", CancelClickListener(7))
                    params.setCancelable(false)
                    builder.show()
                }
            }

            else -> {
                val userProfileFragment = fragment as UserProfileFragment

                // The two checks run independently, so a report that is neither fully granted nor
                // has any permission permanently denied shows nothing.
                if (report!!.areAllPermissionsGranted()) {
                    Toast.makeText(
                        userProfileFragment.requireContext(),
                        "All the permissions are granted..", Toast.LENGTH_SHORT
                    ).show()
                }
                if (report.isAnyPermissionPermanentlyDenied) {
                    val builder = b1_2(userProfileFragment.requireContext())
                    val params = builder
                    params.setTitle(userProfileFragment.getString(R.string.permissions_required))
                    params.setMessage(userProfileFragment.getString(R.string.some_permissions_are_permanently_denied_you_need_to_enable_them_from_app_settings_to_use_this_feature))
                    // The profile branch sends the settings button to ProfileDialogClickListener
                    // case 0 rather than to DialogClickListener.
                    params.setPositiveButton(userProfileFragment.getString(R.string.go_to_settings), ProfileDialogClickListener(userProfileFragment, 0))
                    params.setNegativeButton("Cancel", CancelClickListener(8))
                    params.setCancelable(false)
                    builder.show()
                }
            }
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        p0: MutableList<PermissionRequest>?,
        p1: PermissionToken?
    ) {
        // Continuing the token lets the system prompt appear again without a custom rationale, and
        // a null token is skipped.
        p1?.continuePermissionRequest()
    }


}
