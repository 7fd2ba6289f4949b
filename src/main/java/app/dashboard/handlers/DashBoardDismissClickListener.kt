/*
 * Dismisses the sweet dialog, then the AlertDialog held by the payment view model's dialogHolder
 * when one is set, and then refreshes the dashboard data.
 */
package app.dashboard.handlers

import androidx.appcompat.app.AlertDialog as AlertDialogWrapper
import `in`.drarotix.dealer.dashboard.ui.DashBoardFragment
import cn.pedant.SweetAlert.SweetAlertDialog

class DashBoardDismissClickListener(
    val fragment: DashBoardFragment
) : SweetAlertDialog.OnSweetClickListener {
    override fun onClick(dialog: SweetAlertDialog) { dialog.dismissWithAnimation()
        (fragment.getPaymentViewModel().dialogHolder.dialog as AlertDialogWrapper?)?.dismiss()
        fragment.refreshData()
    }
}
