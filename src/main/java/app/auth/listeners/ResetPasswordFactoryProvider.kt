/*
 * Supplies the ViewModelProvider.Factory for the reset-password screen's view models, and both
 * mode values take the same route.
 */
package app.auth.listeners

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import `in`.drarotix.dealer.auth.ui.ResetPasswordFragment

class ResetPasswordFactoryProvider(private val fragment: ResetPasswordFragment, private val lazyViewModel: Lazy<ViewModelStoreOwner>, private val mode: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val fragment = fragment
        val lazyViewModel = lazyViewModel
        when (mode) {
            0 -> {
                // Reading lazyViewModel.value creates the owner if needed. An owner that
                // implements HasDefaultViewModelProviderFactory supplies its own factory, and any
                // other owner falls back to the fragment's default factory.
                return (lazyViewModel.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
            else -> {
                return (lazyViewModel.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
        }
    }
}
