package listener

import android.app.AlertDialog
import android.content.Context
import android.view.View
import app.core.DialogHelper
import `in`.drarotix.dealer.R

/**
 * The password dialog's remove choice: asks once more, then sends the removal through the same
 * callback as a reset.
 */
class RemovePasswordClickListener(
    val context: Context,
    val dialogHelper: DialogHelper,
    val kind: Int,
    val listener: (String, String) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        AlertDialog.Builder(context)
            .setTitle(R.string.remove_password)
            .setMessage(R.string.select_an_action_to_remove_password)
            .setPositiveButton(R.string.yes) { dialog, _ ->
                dialog.dismiss()
                listener.invoke("PasswordRemove", "")
            }
            .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
