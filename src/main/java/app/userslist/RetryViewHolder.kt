/*
 * Wraps a loading-row binding and attaches the retry callback to its button once, when the holder
 * is created.
 */
package app.userslist

import app.databinding.LoadingBinding
import androidx.recyclerview.widget.RecyclerView.ViewHolder as BaseViewHolder

class RetryViewHolder(
    @JvmField val binding: LoadingBinding,
    retry: () -> Unit
) :
    BaseViewHolder(binding.root) {

    init {
        binding.retryButton.setOnClickListener { retry() }
    }
}
