package app.auth.listeners

import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialog

class DismissAnimatedDialogListener : SweetAlertDialog.OnSweetClickListener {
    override fun onClick(sweetAlertDialog: SweetAlertDialog?) {
        sweetAlertDialog!!.dismissWithAnimation()
    }

}
