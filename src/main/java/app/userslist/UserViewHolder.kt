package app.userslist

import androidx.recyclerview.widget.RecyclerView
import app.databinding.UserListItemBinding

/**
 * One row of the users list; the adapter is kept so the row's listeners can reach its fragment
 * and preferences.
 */
class UserViewHolder(
    @JvmField val adapter: UsersAdapter,
    @JvmField val binding: UserListItemBinding
) : RecyclerView.ViewHolder(binding.root)
