/*
 * Binds paged user rows. Each bind pushes the item, the search query and two preference values
 * into the row's data binding, then creates fresh click listeners that carry the current item and
 * an action code. Row checkboxes mirror selectedUsers, the set of checked user ids kept on the
 * adapter, so a selection outlives view recycling.
 */
package app.userslist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.UserListItemBinding
import app.listener.ActionClickListener as ItemClickListener
import androidx.paging.PagingDataAdapter as RecyclerAdapter
import app.prefs.SharedPrefManager
import androidx.recyclerview.widget.RecyclerView.ViewHolder as BaseViewHolder
import app.viewutil.ClickEffects
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel
import `in`.drarotix.dealer.userslist.ui.UsersListFragment

class UsersAdapter(sharedPrefManager: SharedPrefManager) :
    RecyclerAdapter<ActivatedUserDetailModel, BaseViewHolder>(app.adapter.ItemDiffCallback(8) as androidx.recyclerview.widget.DiffUtil.ItemCallback<ActivatedUserDetailModel>) {

    @JvmField
    var refreshScheduled = false

    @JvmField
    var fragment: UsersListFragment? = null

    @JvmField
    var searchQuery: String? = null

    @JvmField
    val sharedPrefManager: SharedPrefManager = sharedPrefManager

    /**
     * The set keeps insertion order and holds no duplicates, and a row shows as checked exactly
     * when its user id is in it.
     */
    @JvmField
    val selectedUsers: LinkedHashSet<Int> = LinkedHashSet()

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int
    ) {
        val userHolder = holder as UserViewHolder
        val binding = userHolder.binding

        val item = getItem(position)

        val dto = item as ActivatedUserDetailModel?

        val query = this.searchQuery

        // Holders are created with this adapter, so this is the same manager as the field above.
        val shared = userHolder.adapter.sharedPrefManager

        binding.setUserDetail(dto)
        if (query != null) {
            binding.setUserName(query)
        }
        binding.setSecondaryColor(shared.accessLevel())
        binding.setPrimaryColor(shared.preferences.getInt("dealer_feature_access", 1))

        // This applies the binding changes now rather than on the next frame, so the row holds the
        // new item before it is drawn.
        binding.executePendingBindings()

        val detailView = binding.moreButton
        val profileImageView = binding.imgProfileImage
        val shareView = binding.btnCall
        val statusIcon = binding.imgStatus
        val whatsAppIcon = binding.btnWhatsApp
        val emailView = binding.emailButton
        val callview = binding.callButton
        val checkBox = binding.checkboxSelect

        // Listeners are rebuilt on every bind so a recycled row never acts on its previous user.
        // The view named callButton gets action 0, which opens the lock dialog.
        callview.setOnClickListener(UserActionListener(this, dto, 0))
        ClickEffects.applyTo(callview)
        emailView.setOnClickListener(UserActionListener(this, dto, 1))
        ClickEffects.applyTo(emailView)
        whatsAppIcon.setOnClickListener(UserActionListener(this, dto, 2))
        ClickEffects.applyTo(whatsAppIcon)
        statusIcon.setOnClickListener(UserActionListener(this, dto, 3))
        ClickEffects.applyTo(statusIcon)
        shareView.setOnClickListener(UserActionListener(this, dto, 4))
        ClickEffects.applyTo(shareView)
        profileImageView.setOnClickListener(UserActionListener(dto, this))
        ClickEffects.applyTo(profileImageView)
        detailView.setOnClickListener(ItemClickListener(this, dto, 3, userHolder))
        ClickEffects.applyTo(detailView)

        // The listener is detached before the check state is restored. Otherwise setting isChecked
        // would fire the listener left from this row's previous user.
        checkBox.setOnCheckedChangeListener(null)

        // getItem returns null for a paging placeholder, and that null would throw here.
        val id = dto!!.id
        if (selectedUsers.contains(id)) {
            checkBox.isChecked = true
        } else {
            checkBox.isChecked = false
        }

        checkBox.setOnCheckedChangeListener(UserSelectionListener(dto, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, i1: Int): BaseViewHolder {
        val binding =
            DataBindingUtil.inflate<UserListItemBinding>(
                LayoutInflater.from(parent.getContext()),
                R.layout.list_items_user,
                parent,
                false,
                DataBindingUtil.getDefaultComponent()
            )!!

        return UserViewHolder(this, binding)
    }

}
