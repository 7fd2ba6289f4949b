package app.userdetails

import androidx.recyclerview.widget.RecyclerView
import app.databinding.EmiItemBinding as InstallEmiLayoutBinding

/**
 * One paid EMI row; viewModel is the adapter, whose source handles the row's delete click.
 */
class EmiViewHolder(
    @JvmField val viewModel: UserDetailsAdapter,
    @JvmField val binding: InstallEmiLayoutBinding
) : RecyclerView.ViewHolder(binding.root)
