/*
 * Dispatches clicks on the user profile screen by mode. Mode 0 and any unlisted mode set photoPath
 * to "dealerProfileImage" or "dealerQRImage" and then call showImageOptions with 2 or 1. Mode 1
 * previews the saved profile image, and mode 2 navigates up.
 */
package app.dashboard.handlers

import android.view.View
import app.core.DialogHelper
import `in`.drarotix.dealer.dashboard.ui.UserProfileFragment
import navigation.NavigationHelper

class ProfileImageClickListener2(private val fragment: UserProfileFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                fragment.photoPath = "dealerProfileImage"
                fragment.showImageOptions(fragment.requireContext(), 2)
            }

            1 -> {
                // fails early when the dialog manager has not been injected
                fragment.dialogHelper
                // The !! only matters if getString returns null. A missing key yields the empty
                // default, which is passed on unchanged.
                val profileImage = fragment.sharedPrefManager.prefs.getString("profileImage", "")!!
                DialogHelper.showUserProfileDialog(
                    fragment.requireContext(),
                    profileImage
                )
            }

            2 -> NavigationHelper.findNavController(fragment).navigateUp()
            else -> {
                fragment.photoPath = "dealerQRImage"
                fragment.showImageOptions(fragment.requireContext(), 1)
            }
        }
    }
}
