/*
 * Click handler that closes whichever SweetAlertDialog it is given, using the dialog's dismiss
 * animation.
 */
package app.userdetails.actions

import cn.pedant.SweetAlert.SweetAlertDialog

class DismissDialogClickListener: SweetAlertDialog.OnSweetClickListener {
    override fun onClick(dialog: SweetAlertDialog?) {
        dialog!!.dismissWithAnimation()
    }
}
