package app.userslist

import android.widget.CompoundButton
import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel

/**
 * Keeps the adapter's bulk selection in step with a row's check box, by user id; the last ticked
 * customer is the screen's selected one.
 */
class UserSelectionListener(
    @JvmField val user: ActivatedUserDetailModel,
    @JvmField val adapter: UsersAdapter
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val id = user.id ?: return
        if (isChecked) {
            adapter.selectedUsers.add(id)
            adapter.fragment?.selectedUserDetail = user
        } else {
            adapter.selectedUsers.remove(id)
        }
    }
}
