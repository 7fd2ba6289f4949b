/*
 * Dismisses the clicked SweetAlert dialog with its animation, and a null dialog throws.
 */
package app.dashboard.handlers

import cn.pedant.SweetAlert.SweetAlertDialog

internal class DialogDismissClickListener : SweetAlertDialog.OnSweetClickListener {
    override fun onClick(dialog: SweetAlertDialog?) {
        dialog!!.dismissWithAnimation()
    }
}
