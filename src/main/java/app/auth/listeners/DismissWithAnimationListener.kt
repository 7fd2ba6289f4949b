/*
 * Closes the clicked SweetAlertDialog using its dismissal animation, and needs a non-null dialog
 * argument.
 */
package app.auth.listeners

import cn.pedant.SweetAlert.SweetAlertDialog

class DismissWithAnimationListener : SweetAlertDialog.OnSweetClickListener {
    override fun onClick(sweetAlertDialog: SweetAlertDialog?) {
        sweetAlertDialog!!.dismissWithAnimation()
    }
}
