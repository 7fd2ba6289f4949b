/*
 * Handles popup menu selections. The mark-as-paid item packs the adapter's lockDialog record into
 * a bundle, navigates to the installment-creation screen and returns true to consume the click.
 * Any other item returns false.
 */
package app.userdetails

import android.os.Bundle
import android.view.MenuItem
import android.widget.PopupMenu
import app.adapter.DashboardListAdapter
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel
import androidx.core.os.bundleOf

class MenuItemClickListener(
  val viewModel2: DashboardListAdapter
) : PopupMenu.OnMenuItemClickListener {
  override fun onMenuItemClick(item: MenuItem): Boolean {
    return when (item.itemId) {
      R.id.action_mark_as_paid -> {
        val bundle: Bundle = bundleOf("create_installment" to "create_installment")
        // lockDialog must hold a non-null ActivatedUserDetailModel whose loanId and id are
        // non-null, or the cast and !! checks throw before navigation.
        val viewModel = (viewModel2.lockDialog as ActivatedUserDetailModel?)!!
        bundle.putString("loan_form_id", viewModel.loanId!!)
        bundle.putInt("loan_form_user_id", viewModel.id!!)
        bundle.putSerializable("values", viewModel)
        viewModel2.navController.navigate(R.id.action_userDetailsFormFragment_to_createInstallmentFragment, bundle)
        true
      }

      else -> false
    }
  }
}
