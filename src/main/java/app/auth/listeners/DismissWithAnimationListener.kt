package app.auth.listeners

import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialog

class DismissWithAnimationListener : SweetAlertDialog.OnSweetClickListener {
    override fun onClick(sweetAlertDialog: SweetAlertDialog?) {
        // Throws NullPointerException if invoked with a null dialog.
        sweetAlertDialog!!.dismissWithAnimation()
    }
}
