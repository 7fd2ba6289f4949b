/*
 * Closes the clicked SweetAlertDialog with its dismiss animation, and throws NullPointerException
 * if no dialog is passed.
 */
package app.dashboard.handlers

import cn.pedant.SweetAlert.SweetAlertDialog

internal class SweetAlertDismissListener : SweetAlertDialog.OnSweetClickListener {

    override fun onClick(sDialog: SweetAlertDialog?) {
        sDialog!!.dismissWithAnimation()
    }
}
