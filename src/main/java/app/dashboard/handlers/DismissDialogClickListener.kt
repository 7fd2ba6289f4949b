package app.dashboard.handlers

import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialog

/**
 * Closes the dialog with its animation and does nothing else.
 */
class DismissDialogClickListener : SweetAlertDialog.OnSweetClickListener {
    override fun onClick(dialog: SweetAlertDialog) {
        dialog.dismissWithAnimation()
    }
}
