/*
 * Dismisses the tapped SweetAlertDialog with its animation; a null dialog makes the !! throw.
 */
package app.auth.listeners

import cn.pedant.SweetAlert.SweetAlertDialog

class DismissAnimatedDialogListener : SweetAlertDialog.OnSweetClickListener {
    override fun onClick(sweetAlertDialog: SweetAlertDialog?) {
        sweetAlertDialog!!.dismissWithAnimation()
    }

}
