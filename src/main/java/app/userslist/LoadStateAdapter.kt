package app.userslist

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.LoadingBinding
import app.errors.UnmatchedStateException
import app.functions.NoArgAction
import app.paging.FailedStatus
import app.paging.IdleStatus
import app.paging.LoadStatus
import app.paging.LoadingStatus
import app.recycler.BaseViewHolder
import app.recycler.RecyclerAdapter
import `in`.drarotix.dealer.R

/**
 * Adapter that displays a loading spinner when
 * state is LoadingStatus, and an error message and retry
 * button when state is FailedStatus.
 */
class LoadStateAdapter(
    @JvmField val retry: NoArgAction
) : RecyclerAdapter<BaseViewHolder>() {
    /**
     * Starts idle, so the adapter begins with no rows.
     */
    var loadState: LoadStatus = IdleStatus(false)
        set(loadState) {
            // Equal states are ignored. Switching between hidden and shown inserts or removes row
            // 0, loading to failed or back only refreshes it, and idle to idle notifies nothing.
            if (field != loadState) {
                val oldLoadState = field
                val wasLoadingOrError = isLoadingOrError(oldLoadState)
                val isLoadingOrError = isLoadingOrError(loadState)
                if (wasLoadingOrError && !isLoadingOrError) {
                    notifyItemRemoved(0)
                } else if (isLoadingOrError && !wasLoadingOrError) {
                    notifyItemInserted(0)
                } else if (wasLoadingOrError && isLoadingOrError) {
                    notifyItemChanged(0)
                }
                // Assigned after notifying, so getItemCount still reports the old count during the
                // notify calls.
                field = loadState
            }
        }

    /**
     * At most one row, shown while loading or after a failure.
     */
    override fun getItemCount(): Int = if (isLoadingOrError(loadState)) 1 else 0

    /**
     * Single view type, so every holder is a RetryViewHolder.
     */
    override fun getItemViewType(position: Int): Int = 0

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val loadState = loadState
        val retryViewHolder = holder as RetryViewHolder
        val binding = retryViewHolder.binding

        // Any status other than these three throws UnmatchedStateException.
        when (loadState) {
            is LoadingStatus -> {
                // Show loading progress bar, hide other views
                binding.progressBar.visibility = View.VISIBLE
                binding.titleText.visibility = View.GONE
                binding.retryButton.visibility = View.GONE
            }

            is FailedStatus -> {
                // Show error message and retry button, hide progress bar
                binding.progressBar.visibility = View.GONE
                binding.titleText.visibility = View.VISIBLE
                binding.retryButton.visibility = View.VISIBLE
                binding.titleText.text = "An error occurred"
            }

            is IdleStatus -> {
                // Hide all views when nothing is loading and there is no error
                binding.progressBar.visibility = View.GONE
                binding.titleText.visibility = View.GONE
                binding.retryButton.visibility = View.GONE
            }

            else -> throw UnmatchedStateException(0)
        }
    }

    /**
     * Inflated without attaching, since RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding =
            DataBindingUtil.inflate<LoadingBinding>(
                LayoutInflater.from(parent.context),
                R.layout.loading_error_state,
                parent,
                false,
                DataBindingUtil.getDefaultComponent()
            )!!
        return RetryViewHolder(
            binding,
            retry
        )
    }

    companion object {

        @JvmStatic
        fun isLoadingOrError(loadState: LoadStatus): Boolean {
            return loadState is LoadingStatus || loadState is FailedStatus
        }
    }
}
