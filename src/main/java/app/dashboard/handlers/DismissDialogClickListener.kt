/*
 * Closes the clicked sweet dialog with its animation and does nothing else.
 */
package app.dashboard.handlers

import cn.pedant.SweetAlert.SweetAlertDialog

class DismissDialogClickListener : SweetAlertDialog.OnSweetClickListener {
    override fun onClick(dialog: SweetAlertDialog) {
        dialog.dismissWithAnimation()
    }
}
