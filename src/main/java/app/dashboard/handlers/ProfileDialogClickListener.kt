/*
 * Handles clicks in the user profile screen's dialogs. Mode 0 opens the system app-details
 * settings page for this package. Any other mode reads the clicked item index: 0 shows the saved
 * QR image in a cancelable viewer dialog, and 1 offers image source options whose two choices run
 * UserProfileActions modes 1 and 2. Other indexes do nothing.
 */
package app.dashboard.handlers

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.WindowManager
import app.core.DialogHelper
import app.databinding.ImageViewerBinding
import androidx.appcompat.app.AlertDialog.Builder as b1_2
import app.dashboard.handlers.UserProfileActions as ProfileImageAction
import `in`.drarotix.dealer.dashboard.ui.UserProfileFragment

class ProfileDialogClickListener(private val fragment: UserProfileFragment, private val mode: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (mode) {
            // Uri.fromParts builds a package:<name> Uri, which tells the settings screen which
            // app's details to show.
            0 -> fragment.startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
                data = Uri.fromParts("package", fragment.requireContext().packageName, null)
            })

            else -> when (i) {
                0 -> {
                    // A missing "getQr" entry yields an empty string, so the viewer is still built
                    // and shown, with an empty image URL.
                    val qrImage = fragment.sharedPrefManager.prefs.getString("getQr", "") ?: ""
                    // fails early when the dialog manager has not been injected
                    fragment.dialogHelper
                    val context = fragment.requireContext()
                    val binding = ImageViewerBinding.inflate(LayoutInflater.from(context))
                    binding.setImageUrl(qrImage)
                    // executePendingBindings applies the image URL to the inflated views right
                    // away, before the dialog is created and shown.
                    binding.executePendingBindings()
                    val builder = b1_2(context)
                    builder.setView(binding.root)
                    builder.setCancelable(true)
                    val dialog = builder.create()
                    // Keeps the soft keyboard hidden when the viewer dialog appears.
                    dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                    dialog.show()
                }

                1 -> {
                    // fails early when the dialog manager has not been injected
                    fragment.dialogHelper
                    DialogHelper.showImageSourceOptions(
                        fragment.requireContext(),
                        { ProfileImageAction(fragment, 1).invoke() },
                        { ProfileImageAction(fragment, 2).invoke() },
                    )
                }
            }
        }
    }
}
