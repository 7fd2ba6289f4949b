/*
 * Supplies the ViewModel factory for the fragment. It reads the lazily held owner and returns that
 * owner's default factory when it has one, otherwise the fragment's own default factory. The two
 * switchKind branches behave the same.
 */
package app.userdetails.callbacks

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import `in`.drarotix.dealer.user_details_e_two.ui.UserDetailsE2Fragment
import kotlin.jvm.internal.Lambda

class FragmentViewModelFactoryProvider(
    val fragment: UserDetailsE2Fragment,
    val viewModelOwner: Lazy<*>,
    val switchKind: Int
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        when (switchKind) {
            0->{
                // Reading value resolves the Lazy on the first call. A value that is not a
                // ViewModelStoreOwner throws ClassCastException.
                val owner = viewModelOwner.value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?.let { return it }
                return fragment.defaultViewModelProviderFactory
            }
            else ->{
                val owner = viewModelOwner.value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?.let { return it }
                return fragment.defaultViewModelProviderFactory
            }
        }
    }
}
