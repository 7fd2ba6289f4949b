/*
 * Turns a tap on a contact dialog button into one action on a phone number: an SMS chooser, a
 * WhatsApp hand-off through DialogHelper, or a direct call. The number is read from the shared
 * Ref.ObjectRef when the button is pressed, so whatever the holder contains at that moment is
 * used. Every branch dismisses the dialog after starting its action.
 */
package app.listener

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity as FragmentHost
import androidx.appcompat.app.AlertDialog as AlertDialogWrapper
import app.core.DialogHelper
import androidx.core.content.ContextCompat as PermissionChecker
import androidx.core.app.ActivityCompat as PermissionRequester
import kotlin.jvm.internal.Ref

class ContactActionListener(
    val valueHolder: Ref.ObjectRef<String>,
    val host: FragmentHost,
    val dialog: AlertDialogWrapper,
    val mode: Int
) : View.OnClickListener {

    /**
     * Fixes mode at 1, so listeners built this way take the WhatsApp branch.
     */
    constructor(
        valueHolder: Ref.ObjectRef<String>,
        helper: DialogHelper,
        host: FragmentHost,
        dialog: AlertDialogWrapper
    ) : this(valueHolder, host, dialog, 1)

    override fun onClick(view: View) {
        when (mode) {
            // Send an SMS through a chooser
            0 -> {
                val phoneNumber: String = valueHolder.element
                val mSmsUri = Uri.fromParts("sms", phoneNumber, null)
                val intent = Intent("android.intent.action.VIEW", mSmsUri)
                intent.putExtra("sms_body", " ")
                val chooserIntent = Intent.createChooser(intent, "")
                host.startActivity(chooserIntent)
                dialog.dismiss()
            }

            1 -> {
                val phoneNumber: String = valueHolder.element
                DialogHelper.openWhatsApp(host, phoneNumber)
                dialog.dismiss()
            }

            // Place a call directly, asking for the permission first if needed
            else -> {
                val phoneNumber: String = valueHolder.element
                val activity: Activity = host
                // A result other than 0 (PERMISSION_GRANTED) requests CALL_PHONE with request code
                // 101 and places no call on this tap.
                if (PermissionChecker.checkSelfPermission(activity, "android.permission.CALL_PHONE") != 0) {
                    PermissionRequester.requestPermissions(activity, arrayOf("android.permission.CALL_PHONE"), 101)
                } else {
                    val callIntent = Intent(Intent.ACTION_CALL)
                    callIntent.data = Uri.parse("tel:$phoneNumber")
                    activity.startActivity(callIntent)
                }
                // Reached in both permission branches, so the dialog closes even when no call was
                // placed.
                dialog.dismiss()
            }
        }
    }
}
