/*
 * Closes whichever dialog's button was clicked, with the dismiss animation; a null dialog throws.
 */
package app.dealer.viewmodel

import cn.pedant.SweetAlert.SweetAlertDialog

class DismissClickListener: SweetAlertDialog.OnSweetClickListener {
    override fun onClick(sweetAlertDialog: SweetAlertDialog?) {
        sweetAlertDialog!!.dismissWithAnimation()
    }
}
