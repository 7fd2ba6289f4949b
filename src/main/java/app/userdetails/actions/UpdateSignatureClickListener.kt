package app.userdetails.actions

import android.app.AlertDialog
import android.graphics.Bitmap
import android.util.Base64
import android.view.View
import app.listener.CancelClickListener
import app.listener.DialogActionListener as SignatureConfirmListener
import com.bumptech.glide.c_2
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.user_details_e_one.ui.UpdateSignatureFragment
import java.io.ByteArrayOutputStream
import com.google.gson.JsonObject as AppInfo

class UpdateSignatureClickListener(
    private val fragment: UpdateSignatureFragment,
    private val selector: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (selector) {
            0 -> fragment.requireActivity().onBackPressed()

            1 -> fragment.signatureView.clear()

            else -> {
                val signatureBitmap = fragment.signatureView.getSignatureBitmap()
                val byteArrayOutputStream = ByteArrayOutputStream()
                // JPEG has no alpha channel, so transparency in the signature bitmap is not kept.
                // Quality 100 is the highest setting.
                signatureBitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    byteArrayOutputStream
                )
                // Base64.DEFAULT wraps its output with newlines. Removing them leaves a
                // single-line string for the request parameter.
                val signatureBase64 = Base64.encodeToString(
                    byteArrayOutputStream.toByteArray(),
                    Base64.DEFAULT
                ).replace("\n", "")

                val params = AppInfo().apply {
                    addProperty("id", fragment.userId)
                    addProperty("userSignatureImage", signatureBase64)
                }
                // The params are only passed on when the user picks "Yes" (to
                // SignatureConfirmListener with code 3). When the check fails, only an
                // informational dialog is shown.
                if (c_2.x(fragment.requireContext())) {
                    AlertDialog.Builder(fragment.requireContext())
                        .setMessage(R.string.lblcontentsignature)
                        .setTitle(R.string.lblUpdateSignature)
                        .setPositiveButton("Yes", SignatureConfirmListener(fragment, 3, params))
                        .setNegativeButton("No", CancelClickListener(9))
                        .show()
                } else {
                    fragment.showSignatureDialog(
                        fragment.getString(R.string.titleInternet),
                        fragment.getString(R.string.contentInternet)
                    )
                }
            }
        }
    }
}
