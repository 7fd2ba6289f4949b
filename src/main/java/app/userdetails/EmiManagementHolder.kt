package app.userdetails

import android.view.Menu
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DashboardListAdapter
import app.databinding.EmiManagementBinding
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.user_details_e_one.data.dtos.EmiManagementModel

/**
 * Row of a loan's EMI schedule. Its mark-as-paid button opens a menu handled by
 * MenuItemClickListener, which reads the loan from the adapter.
 */
class EmiManagementHolder(
    val owner: DashboardListAdapter,
    val binding: EmiManagementBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: EmiManagementModel) {
        binding.setEmiManagement(item)
        binding.executePendingBindings()
        binding.markAsPaidButton.setOnClickListener { view ->
            val popup = PopupMenu(view.context, view)
            popup.menu.add(Menu.NONE, R.id.action_mark_as_paid, Menu.NONE, "Mark as paid")
            popup.setOnMenuItemClickListener(MenuItemClickListener(owner))
            popup.show()
        }
    }
}
