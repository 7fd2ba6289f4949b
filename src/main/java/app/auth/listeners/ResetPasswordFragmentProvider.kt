/*
 * Returns the same reset-password fragment for every mode, so callers that expect a no-argument
 * function can obtain it.
 */
package app.auth.listeners

import `in`.drarotix.dealer.auth.ui.ResetPasswordFragment

class ResetPasswordFragmentProvider(private val fragment: ResetPasswordFragment, private val mode: Int) : () -> Any {
    override fun invoke(): Any {
        val fragment = fragment
        when (mode) {
            0 -> {
                return fragment
            }
            else -> {
                return fragment
            }
        }
    }

}
