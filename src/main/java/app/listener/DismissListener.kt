package app.listener

import android.app.Dialog
import android.view.View

/**
 * Closes [dialog] on a click. [tag] names the button it serves (0: the contact dialog's cancel,
 * 1: the lock-screen message dialog's cancel); both close the dialog the same way.
 */
class DismissListener(private val dialog: Dialog, val tag: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}

/** The lock-screen message dialog names [DismissListener] this way. */
typealias CancelListener = DismissListener
