package app.dialog

import android.content.Context
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialog

/**
 * Builds a new [SweetAlertDialog] of the given alert type; the dependency graph hands it to every
 * screen that asks for a `(Context, Int) -> SweetAlertDialog`. [tag] names the binding that
 * made it (7: the dialog factory); every tag builds the dialog the same way.
 */
class SweetAlertDialogFactory(val tag: Int) : (Context?, Int) -> SweetAlertDialog {

    override fun invoke(context: Context?, alertType: Int): SweetAlertDialog =
        SweetAlertDialog(context, alertType)
}
