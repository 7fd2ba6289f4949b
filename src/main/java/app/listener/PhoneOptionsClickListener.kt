package app.listener

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.core.DialogHelper
import kotlin.jvm.internal.Ref

/**
 * The phone-options list of a user's number: 0 calls it, 1 writes an SMS, 2 opens a WhatsApp
 * chat, 3 (cancel) only closes the list. The number is [number]'s element.
 */
class PhoneOptionsClickListener(
    private val number: Ref.ObjectRef<String?>,
    private val host: FragmentActivity,
    private val helper: DialogHelper
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val phoneNumber = number.element ?: ""
        when (which) {
            0 -> {
                // Without the call permission it is asked for (request 101) and no call is placed.
                if (ContextCompat.checkSelfPermission(host, "android.permission.CALL_PHONE") != 0) {
                    ActivityCompat.requestPermissions(host, arrayOf("android.permission.CALL_PHONE"), 101)
                } else {
                    val callIntent = Intent(Intent.ACTION_CALL)
                    callIntent.data = Uri.parse("tel:$phoneNumber")
                    host.startActivity(callIntent)
                }
            }
            1 -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phoneNumber, null))
                intent.putExtra("sms_body", " ")
                host.startActivity(Intent.createChooser(intent, ""))
            }
            2 -> DialogHelper.openWhatsApp(host, phoneNumber)
        }
        dialog.dismiss()
    }
}
