/*
 * Hands out either the ViewModelStore or the default creation extras of a lazily held
 * ViewModelStoreOwner, chosen by switchKind. Kinds 0 and 2 return the store. Kind 1 and every
 * other value return the extras, or EmptyExtras.instance when the owner offers no default factory.
 */
package app.userdetails.callbacks

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda
import app.viewmodel.EmptyExtras

class ViewModelStateProvider(
    val viewModelOwner: Lazy<*>,
    val switchKind: Int
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        when (switchKind) {
            0 -> {
                // The Lazy is resolved on first access, and the cast throws ClassCastException if
                // the value is not a ViewModelStoreOwner.
                return (viewModelOwner.value as ViewModelStoreOwner).viewModelStore
            }
            1 -> {
                val owner = viewModelOwner.value as ViewModelStoreOwner
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyExtras.instance
            }
            2 -> {
                return (viewModelOwner.value as ViewModelStoreOwner).viewModelStore
            }
            else -> {
                val owner = viewModelOwner.value as ViewModelStoreOwner
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyExtras.instance
            }
        }
    }

}
