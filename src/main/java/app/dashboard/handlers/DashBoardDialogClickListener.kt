/*
 * On confirm, this dismisses the dialog and asks the payment view model to authenticate with the
 * stored dealer id and the user token, each passed as text through toString().
 */
package app.dashboard.handlers

import `in`.drarotix.dealer.dashboard.ui.DashBoardFragment
import cn.pedant.SweetAlert.SweetAlertDialog

class DashBoardDialogClickListener(val fragment: DashBoardFragment) : SweetAlertDialog.OnSweetClickListener {
    override fun onClick(dialog: SweetAlertDialog) {
        dialog.dismissWithAnimation()
        with(fragment) { getPaymentViewModel().authenticate(sharedPreferences.getDealerId().toString(), sharedPreferences.getUserData().token.toString()) }
    }
}
