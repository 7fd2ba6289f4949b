package app.listener

import android.content.DialogInterface

/**
 * A dialog's "No"/"Cancel" button: it closes the dialog and does nothing else. The kind only tells
 * the callers' dialogs apart.
 */
class CancelClickListener(val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
