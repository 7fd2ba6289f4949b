/*
 * Closes the SweetAlert dialog it is attached to, with the dismiss animation.
 */
package app.dashboard.handlers

import cn.pedant.SweetAlert.SweetAlertDialog

class ConfirmDismissListener : SweetAlertDialog.OnSweetClickListener {
    override fun onClick(dialog: SweetAlertDialog) {
        dialog.dismissWithAnimation()
    }
}
