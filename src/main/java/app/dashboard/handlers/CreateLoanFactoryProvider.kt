/*
 * Supplies the ViewModelProvider.Factory for a CreateLoanFragment view model. It resolves the
 * lazily given owner when first invoked and prefers that owner's default factory, falling back to
 * the fragment's own default factory.
 */
package app.dashboard.handlers

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import `in`.drarotix.dealer.dashboard.ui.CreateLoanFragment

internal class CreateLoanFactoryProvider(
    private val fragment: CreateLoanFragment,
    private val viewModelOwner: Lazy<ViewModelStoreOwner>,
    private val kind: Int
) : () -> ViewModelProvider.Factory {

    override operator fun invoke(): ViewModelProvider.Factory {
        // Reading value forces the Lazy, so the owner must be available whenever the factory is
        // requested.
        val owner = viewModelOwner.value
        if (owner is HasDefaultViewModelProviderFactory) {
            val factory = owner.defaultViewModelProviderFactory
            if (factory != null) {
                return factory
            }
        }
        // Reached when the owner does not offer a default factory or that factory is null.
        return fragment.defaultViewModelProviderFactory
    }
}
