package app.userdetails.actions

import android.os.Bundle
import android.view.View
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.user_details_e_one.ui.InstalledEmiFragment
import navigation.NavigationHelper

/**
 * Selector 0 opens the create-installment screen for this loan. Any other selector pops the back
 * stack.
 */
class InstalledEmiClickListener(
    private val fragment: InstalledEmiFragment,
    private val selector: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (selector) {
            0 -> {
                val bundle = Bundle().apply {
                    putString("loan_form_id", fragment.userloanId)
                    // userId and userDetailModel are asserted non-null, so a click before they are
                    // set throws. userloanId may be null, because putString accepts null.
                    putInt("loan_form_user_id", fragment.userId!!)
                    putSerializable("values", fragment.userDetailModel!!)
                }
                NavigationHelper.navController(fragment)
                    .navigate(
                        R.id.action_installedEmiFragment_to_createInstallmentFragment,
                        bundle
                    )
            }

            else -> NavigationHelper.navController(fragment).popBackStack()
        }
    }
}
