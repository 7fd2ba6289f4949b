package app.listener

import android.content.Context
import androidx.appcompat.app.AlertDialog
import `in`.drarotix.dealer.R

/**
 * The confirm of the "Remove password" chooser (ConfirmClickListener type 0, the password-options
 * dialog's "Offline Remove"): with the phone offline the password is removed on the phone itself,
 * so [tag] 0 closes the options dialog and shows the dealer's [password] to type there.
 */
class PasswordRemoveListener(
    val password: String,
    val context: Context,
    val tag: Int,
    val optionsDialog: AlertDialog
) : () -> Unit {
    override fun invoke() {
        when (tag) {
            0 -> {
                optionsDialog.dismiss()
                AlertDialog.Builder(context)
                    .setTitle(R.string.remove_password)
                    .setMessage(password)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }
    }
}
