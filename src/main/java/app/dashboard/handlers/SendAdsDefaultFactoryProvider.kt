/*
 * Supplies the ViewModelProvider.Factory for a view model of the send-ads fragment. The lazy value
 * is resolved and cast to ViewModelStoreOwner, and its default factory is returned when it has
 * one, otherwise the fragment's own. Both type branches run the same code.
 */
package app.dashboard.handlers

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import `in`.drarotix.dealer.dashboard.ui.SendAdsFragment
import kotlin.jvm.internal.Lambda

class SendAdsDefaultFactoryProvider(val fragment: SendAdsFragment,val viewModel: Lazy<*>, val type: Int) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        when (type) {
            0->{
                // A resolved value that is not a ViewModelStoreOwner throws ClassCastException.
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
