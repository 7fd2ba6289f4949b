package app.userdetails.actions

import `in`.drarotix.dealer.user_details_e_one.ui.UpdateSignatureFragment
import cn.pedant.SweetAlert.SweetAlertDialog
import navigation.NavigationHelper

/**
 * This dismisses the dialog first and then pops the back stack. A null dialog throws before any
 * navigation happens.
 */
class DismissAndNavigateListener(private val fragment: UpdateSignatureFragment) : SweetAlertDialog.OnSweetClickListener {
    override fun onClick(sweetAlertDialog: SweetAlertDialog?) {
        sweetAlertDialog!!.dismissWithAnimation()
        NavigationHelper.navController(fragment).popBackStack()
    }
}
