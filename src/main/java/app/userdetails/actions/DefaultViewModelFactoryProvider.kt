package app.userdetails.actions

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import `in`.drarotix.dealer.user_details_e_one.ui.UserDetailsE1Fragment

/**
 * Both branches are identical. The owner's default factory is used when it offers one; otherwise
 * the fragment's is used. Reading viewModelLazy.value initializes the lazy on first call.
 */
class DefaultViewModelFactoryProvider(
    private val fragment: UserDetailsE1Fragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner?>,
    private val selector: Int
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory = when (selector) {
        0 -> {
            ((viewModelLazy.value) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }

        else -> {
            (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
    }

}
