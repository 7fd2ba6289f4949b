/*
 * Supplies the ViewModel factory for EmiDueAlertFragment from a no-argument function. If the owner
 * provides a default factory, that factory is used; otherwise the fragment's own default factory
 * is used. Every selector value takes this same path.
 */
package app.dashboard.handlers

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import `in`.drarotix.dealer.dashboard.ui.EmiDueAlertFragment

class EmiDueAlertFactoryProvider(private val fragment: EmiDueAlertFragment,
    private val owner: Lazy<ViewModelStoreOwner>,
    private val selector: Int
) : () -> Any? {
    /**
     * Reading owner.value resolves the Lazy on the first call, so the owner is created only when a
     * factory is first requested.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return when (selector) {
            0 -> {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
            1 -> {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
            else -> {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
        }

    }
}
