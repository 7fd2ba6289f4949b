package app.userdetails

import androidx.recyclerview.widget.RecyclerView
import app.databinding.UserFeaturesBinding

/** One device feature row of the E1 screen. */
class UserFeaturesViewHolder(
    @JvmField val binding: UserFeaturesBinding
) : RecyclerView.ViewHolder(binding.root)
