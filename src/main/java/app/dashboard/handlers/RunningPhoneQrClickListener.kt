/*
 * Handles three click actions on the running phone QR screen, chosen by kind. Kind 0 navigates up,
 * kind 1 shares the fragment's app URL through a system chooser, and any other kind copies the
 * text shown on the share button to the clipboard. Kinds 1 and up show a short toast when there is
 * no URL to use.
 */
package app.dashboard.handlers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.ui.RunningPhoneQrFragment

internal class RunningPhoneQrClickListener(
    private val fragment: RunningPhoneQrFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.findNavController().navigateUp()
            1 -> {
                val appUrl = fragment.appUrl
                if (!appUrl.isNullOrEmpty()) {
                    // ACTION_SEND with a text/plain type and EXTRA_TEXT offers the URL to apps
                    // that accept plain text. createChooser makes the user pick an app on each
                    // share.
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, appUrl)
                    }
                    fragment.startActivity(Intent.createChooser(intent, "Share TV Locker App via"))
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.url_not_available_to_share),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else -> {
                // Copies the button's current text rather than appUrl, so whatever the button
                // displays is copied. A null text is treated the same as an empty one.
                val imgCopyUrl = fragment.binding.btnShareUrl
                val url = imgCopyUrl.text?.toString()
                val url2 = url
                if (!url2.isNullOrEmpty()) {
                    val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("TV Locker URL", url2))
                    Toast.makeText(fragment.requireContext(), "URL copied to clipboard", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(fragment.requireContext(), "No URL to copy", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
