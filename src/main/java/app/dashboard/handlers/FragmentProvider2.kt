/*
 * Returns the wrapped user profile fragment from invoke, whatever mode it was built with.
 */
package app.dashboard.handlers

import callbacks.NoArgAction
import `in`.drarotix.dealer.dashboard.ui.UserProfileFragment

class FragmentProvider2(private val fragment: UserProfileFragment, private val mode: Int) : NoArgAction {
    override fun invoke() = when (mode) {
        0 -> fragment
        else -> fragment
    }
}
