/*
 * Returns the EmiDueAlertFragment it was given from a no-argument function, the same fragment for
 * every selector value.
 */
package app.dashboard.handlers

import `in`.drarotix.dealer.dashboard.ui.EmiDueAlertFragment

class EmiDueAlertFragmentProvider(private val fragment: EmiDueAlertFragment,
    private val selector: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (selector) {
            0 -> fragment
            1 -> fragment
            else -> fragment
        }
    }
}
