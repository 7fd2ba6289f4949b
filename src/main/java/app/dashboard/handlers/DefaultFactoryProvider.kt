/*
 * Supplies a ViewModelProvider.Factory for the user profile screen. It casts the value held by
 * lazyViewModel to ViewModelStoreOwner and uses that owner's default factory when it has one.
 * Otherwise it falls back to the fragment's own default factory.
 */
package app.dashboard.handlers

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import callbacks.NoArgAction
import ha.d_2
import `in`.drarotix.dealer.dashboard.ui.UserProfileFragment

class DefaultFactoryProvider(
    private val fragment: UserProfileFragment,
    private val lazyViewModel: d_2<*>,
    private val mode: Int
) : NoArgAction {

    override fun invoke(): ViewModelProvider.Factory {
        return when (mode) {
            // The first cast throws if the value is not a ViewModelStoreOwner. Only the second,
            // nullable cast leads to the fallback.
            0 -> ((lazyViewModel.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory

            else -> ((lazyViewModel.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        }
    }
}
