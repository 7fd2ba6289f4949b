/*
 * Supplies a ViewModelProvider.Factory when invoked, using the lazily resolved store owner's
 * default factory if the owner provides one, and otherwise the fragment's default factory.
 */
package app.userdetails.actions

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import `in`.drarotix.dealer.user_details_e_one.ui.UserDetailsFormFragment

// Every step resolves the factory the same way.
class DefaultViewModelFactoryProvider2(private val fragment: UserDetailsFormFragment, private val lazyViewModel: Lazy<ViewModelStoreOwner>, private val step: Int) :
    () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {

        // Reading value resolves the lazy owner on the first call.
        val owner = lazyViewModel.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
