/*
 * Supplies the ViewModelProvider.Factory for a view model of the dashboard fragment by resolving
 * the lazy owner and preferring that owner's default factory.
 */
package app.dashboard.handlers

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import `in`.drarotix.dealer.dashboard.ui.DashBoardFragment
import kotlin.jvm.internal.Lambda

/**
 * The class extends Lambda with arity 0 so it can serve as a no-argument function. Every type
 * value runs the same code, so type has no effect on the result.
 */
class DashBoardDefaultFactoryProvider(val fragment: DashBoardFragment,val viewModel: Lazy<*>, val type: Int) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        when (type) {
            0->{
                // Reading value resolves the Lazy, and a value that is not a ViewModelStoreOwner
                // throws ClassCastException. An owner that does not implement
                // HasDefaultViewModelProviderFactory falls through to the fragment's own default
                // factory.
                val owner = viewModel.value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?.let { return it }
                return fragment.defaultViewModelProviderFactory
            }
            1->{
                val owner = viewModel.value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?.let { return it }
                return fragment.defaultViewModelProviderFactory
            }
            2->{
                val owner = viewModel.value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?.let { return it }
                return fragment.defaultViewModelProviderFactory
            }
            else->{
                val owner = viewModel.value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?.let { return it }
                return fragment.defaultViewModelProviderFactory
            }
        }

    }
}
