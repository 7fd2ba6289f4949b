/*
 * Click handler that closes a SweetAlertDialog with its dismiss animation; a null dialog throws
 * NullPointerException.
 */
package app.dashboard.handlers

import cn.pedant.SweetAlert.SweetAlertDialog

internal class SweetAlertDismissAnimListener : SweetAlertDialog.OnSweetClickListener {

    override fun onClick(sweetAlertDialog: SweetAlertDialog?) {
        sweetAlertDialog!!.dismissWithAnimation()
    }
}
