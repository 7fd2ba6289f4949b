package app.dashboard.handlers

import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialog

internal class SweetAlertDismissListener : SweetAlertDialog.OnSweetClickListener {

    override fun onClick(sDialog: SweetAlertDialog?) {
        // The dialog must be non-null; a null here throws NullPointerException.
        sDialog!!.dismissWithAnimation()
    }
}
