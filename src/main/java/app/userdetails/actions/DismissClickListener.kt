package app.userdetails.actions

import cn.pedant.SweetAlert.SweetAlertDialog

/**
 * The dialog is asserted non-null, so a null argument throws.
 */
class DismissClickListener : SweetAlertDialog.OnSweetClickListener {
    override fun onClick(sweetAlertDialog: SweetAlertDialog?) {
        sweetAlertDialog!!.dismissWithAnimation()
    }
}
