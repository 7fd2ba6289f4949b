package app.userdetails.actions

import `in`.drarotix.dealer.user_details_e_one.ui.UserDetailsE1Fragment

/**
 * Every selector returns the same fragment instance.
 */
class FragmentProvider(
    private val fragment: UserDetailsE1Fragment,
    private val selector: Int
) : () -> Any {
    override operator fun invoke(): Any = when (selector) {
        0 -> fragment

        else -> fragment
    }
}
