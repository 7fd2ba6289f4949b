package app.userdetails.actions

import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialog

/**
 * The dialog is asserted non-null, so a null argument throws.
 */
class DismissClickListener : SweetAlertDialog.OnSweetClickListener {
    override fun onClick(sweetAlertDialog: SweetAlertDialog?) {
        sweetAlertDialog!!.dismissWithAnimation()
    }
}
