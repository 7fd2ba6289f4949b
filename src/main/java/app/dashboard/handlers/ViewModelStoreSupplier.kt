/*
 * Returns either the ViewModelStore or the creation extras of the owner held by lazyViewModel,
 * depending on mode.
 */
package app.dashboard.handlers

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodel.EmptyExtras
import callbacks.NoArgAction
import ha.d_2

class ViewModelStoreSupplier(private val lazyViewModel: d_2<*>, private val mode: Int) : NoArgAction {
    override fun invoke(): Any = when (mode) {
        // Even modes 0 to 28 return the store. Any other mode, for example 3 or 30, returns the
        // owner's default creation extras, or EmptyExtras.instance when the owner has no default
        // factory.
        0,2,4,6,8,10,12,14,16,
        18,20,22,24,26,28, -> (lazyViewModel.value as ViewModelStoreOwner).viewModelStore
        else -> (lazyViewModel.value as ViewModelStoreOwner).let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else EmptyExtras.instance
        }
    }
}
