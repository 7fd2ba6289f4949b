package app.userslist

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.LoadingBinding
import androidx.paging.LoadState.Error as FailedStatus
import androidx.paging.LoadState.NotLoading as IdleStatus
import androidx.paging.LoadState as LoadStatus
import androidx.paging.LoadState.Loading as LoadingStatus
import androidx.recyclerview.widget.RecyclerView.ViewHolder as BaseViewHolder
import androidx.paging.LoadStateAdapter as RecyclerAdapter
import `in`.drarotix.dealer.R

/**
 * Adapter that displays a loading spinner when
 * state is LoadingStatus, and an error message and retry
 * button when state is FailedStatus.
 */
class LoadStateAdapter(
    @JvmField val retry: () -> Unit
) : RecyclerAdapter<BaseViewHolder>() {
    override fun onBindViewHolder(holder: BaseViewHolder, loadState: LoadStatus) {
        val retryViewHolder = holder as RetryViewHolder
        val binding = retryViewHolder.binding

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

        }
    }

    /**
     * Inflated without attaching, since RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadStatus): BaseViewHolder {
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
