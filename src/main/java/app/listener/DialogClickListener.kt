/*
 * Routes one click to one of four dialog actions chosen by mode, using four untyped slots whose
 * contents depend on that mode. Modes 0 and 1 check two password fields and pass the confirmed
 * value on. Mode 2 opens a follow-up dialog with two password-removal buttons, and every other
 * mode asks for confirmation before terminating a session. The slots are cast only inside the
 * branch that runs, so a slot of the wrong type fails with ClassCastException at click time, not
 * at construction.
 */
package app.listener

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.widget.EditText
import android.widget.Toast
import androidx.work.impl.utils.f
import com.bumptech.glide.c_2
import androidx.appcompat.app.AlertDialog.Builder as b1_2
import password.PasswordResetCallback as SessionCallback
import password.PasswordResetCallback
import app.reset.DialogActionListener
import app.core.DialogHelper
import app.prefs.SharedPrefManager
import app.customer.LoginViewModel as SessionHandler
import app.databinding.ButtonPairBinding
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.SessionDetailsModel
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialogHelper

class DialogClickListener(
    val first: Any?,
    val context: Context,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val mode: Int
) : OnClickListener {

    /**
     * Places its arguments in the slots in the order mode 0 reads them: first field, confirmation
     * field, callback, dialog.
     */
    constructor(
        text: EditText,
        text1: EditText,
        callback: SessionCallback,
        dialog: Dialog,
        context: Context,
        mode: Int
    ) : this(text, context, text1, callback, dialog, mode)

    override fun onClick(v: View) {
        when (mode) {
            // Confirm a new password and hand it to the reset callback
            0 -> {
                val text = first as EditText
                val confirmPassContent = second as EditText
                val onPasswordSetListener = third as PasswordResetCallback
                val dialog = fourth as Dialog
                // Both fields are trimmed of characters up to and including space before the test;
                // if c_2.y returns true for either, a toast is shown and nothing is invoked or
                // dismissed.
                if (c_2.y(text.text.toString().trim { it <= ' ' }) || c_2.y(confirmPassContent.text.toString().trim { it <= ' ' })) {
                    Toast.makeText(context, R.string.please_enter_password, Toast.LENGTH_LONG).show()
                    return
                }
                // Trimmed text is compared, so " abc" and "abc " count as the same password; on a
                // mismatch the dialog stays open.
                if (text.text.toString().trim { it <= ' ' } != confirmPassContent.text.toString().trim { it <= ' ' }) {
                    Toast.makeText(context, R.string.both_password_should_be_same, Toast.LENGTH_LONG).show()
                    return
                }
                // The callback receives the tag "PasswordReset" and a value built from the
                // confirmation field's trimmed text; the dialog closes only after this call
                // returns.
                onPasswordSetListener.invoke("PasswordReset", confirmPassContent.text.toString().trim { it <= ' ' } + "pass")
                dialog.dismiss()
            }

            // Confirm a new password and hand it to the action listener
            1 -> {
                val text = first as EditText
                val confirmPassContent = second as EditText
                val listener = third as DialogActionListener
                val dialog = fourth as Dialog
                if (c_2.y(text.text.toString().trim { it <= ' ' }) || c_2.y(confirmPassContent.text.toString().trim { it <= ' ' })) {
                    Toast.makeText(context, R.string.please_enter_password, Toast.LENGTH_LONG).show()
                    return
                }
                if (text.text.toString().trim { it <= ' ' } != confirmPassContent.text.toString().trim { it <= ' ' }) {
                    Toast.makeText(context, R.string.both_password_should_be_same, Toast.LENGTH_LONG).show()
                    return
                }
                // Same checks as mode 0; the listener gets the tag "reset_password" and false as
                // its third argument.
                listener.invoke("reset_password", confirmPassContent.text.toString().trim { it <= ' ' } + "pass", false)
                dialog.dismiss()
            }

            // Show the password options dialog
            2 -> {
                val helper = first as DialogHelper
                val password = second as String
                val listener = third as DialogActionListener
                val dialog = fourth as Dialog
                // The result of f is used only as the third argument of the right button's
                // listener.
                val types = f(context, helper, listener, dialog)
                val ft = LayoutInflater.from(context)
                val binding = ButtonPairBinding.inflate(ft, null, false)
                val builder = b1_2(context)
                val root = binding.root
                builder.setView(root)
                builder.setTitle(context.getText(R.string.choose_action))
                builder.setMessage(context.getText(R.string.select_an_action_to_remove_password))
                builder.setCancelable(true)
                // Created before the buttons are wired because both button listeners take dialogA;
                // the left one also gets the helper, context and password.
                val dialogA = builder.create()

                binding.btnLeft.setOnClickListener(PasswordResetClickListener(helper, context, password, dialogA))
                binding.btnRight.setOnClickListener(PasswordOptionClickListener(dialogA, 3, types))
                dialogA.show()
            }

            // Ask before terminating a session
            else -> {
                val helper = first as SweetAlertDialogHelper
                val sessionHandler = second as SessionHandler
                val prefManager = third as SharedPrefManager
                val model = fourth as SessionDetailsModel
                val string = context.getString(R.string.terminate_session)
                // Nothing is terminated here; the SessionActionListener with type 1 and the
                // session model runs only from the chooser dialog the helper shows.
                helper.showChooserDialog(
                    context,
                    string,
                    context.getString(R.string.are_you_sure_to_terminate_session),
                    SessionActionListener(sessionHandler, prefManager, 1, model)
                )
            }
        }
    }
}

/** The password-options dialog's "Offline Remove" button: ConfirmClickListener type 0. */
typealias PasswordResetClickListener = ConfirmClickListener

/** The password-options dialog's "Online Remove" button: EmiClickListener type 3 (dismiss, then run). */
typealias PasswordOptionClickListener = EmiClickListener
