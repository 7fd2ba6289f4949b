/*
 * Handles clicks in one of two ways, fixed by which constructor builds it. The String constructor
 * (kind 0) shows a remove-password question through the SweetAlertDialogHelper and hands that
 * dialog a PasswordRemoveListener. The MessageEditorBinding constructor (kind 1) checks the typed
 * text, then saves it as the lock-screen message. Both kinds take the SweetAlertDialogHelper from
 * DialogHelper.second; kind 1 also takes a SharedPrefManager from DialogHelper.first. The
 * AlertDialog stored as onConfirmCallback is passed on in kind 0 and dismissed after a save in
 * kind 1.
 */
package app.listener

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.core.DialogHelper
import app.databinding.MessageEditorBinding
import app.prefs.SharedPrefManager
import com.bumptech.glide.c_2
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialogHelper

class ConfirmClickListener : View.OnClickListener {

    val type: Int
    val dialogHelper: DialogHelper
    val context: Context
    /**
     * Holds the String from the first constructor or the MessageEditorBinding from the second;
     * onClick casts it according to `type`.
     */
    val functionality: Any
    val onConfirmCallback: AlertDialog


    constructor(dialogHelper: DialogHelper, context: Context, s: String, onConfirmCallback: AlertDialog) {
        this.type = 0
        this.dialogHelper = dialogHelper
        this.context = context
        this.functionality = s
        this.onConfirmCallback = onConfirmCallback
    }

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val argument = functionality as String
                val sweetAlertDialogHelper = dialogHelper.second as SweetAlertDialogHelper
                val title = "Remove password"
                val msg = context.getString(R.string.are_you_sure_to_remove_password)
                // The String, the context and the AlertDialog go to PasswordRemoveListener with
                // kind 0; this class itself only shows the question.
                val listener = PasswordRemoveListener(argument, context, 0, onConfirmCallback)
                sweetAlertDialogHelper.showChooserDialog(
                    context,title,msg,listener
                )
            }
            else -> {
                val etMessage = functionality as MessageEditorBinding

                // When c_2.y returns true for the typed text, an error is set on the field and
                // nothing is saved.
                if (c_2.y(etMessage.edtMessage.text)) {
                    etMessage.edtMessage.error =
                        context.getString(R.string.please_enter_a_message)
                } else {
                    val sharedPref = dialogHelper.first as SharedPrefManager
                    val message = etMessage.edtMessage.text.toString()
                    // apply() writes the preference asynchronously. EmiClickListener kind 2 clears
                    // the same lock_screen_dynamic_message key to an empty string.
                    sharedPref.preferences.edit().putString("lock_screen_dynamic_message", message).apply()
                    val sweetAlertDialogHelper = dialogHelper.second as SweetAlertDialogHelper
                    val title = context.getString(R.string.lock_screen_message)
                    val msg = context.getString(R.string.message_saved)
                    sweetAlertDialogHelper.showSuccessDialog(
                        context, title, msg,
                        {
                            // The editor dialog is closed only through the callback given to the
                            // success dialog.
                            onConfirmCallback.dismiss()
                        }
                    )
                }
            }

        }

    }

    constructor(binding: MessageEditorBinding, context: Context, dialogHelper: DialogHelper, onConfirmCallback: AlertDialog) {
        this.type = 1
        this.functionality = binding
        this.context = context
        this.dialogHelper = dialogHelper
        this.onConfirmCallback = onConfirmCallback
    }
}

/** The lock-screen message dialog builds the save listener (kind 1) under this name. */
typealias ConfirmListenerImpl = ConfirmClickListener
