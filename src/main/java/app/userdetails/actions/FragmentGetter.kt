/*
 * Returns the wrapped UserDetailsFormFragment; both index branches give the same fragment.
 */
package app.userdetails.actions

import `in`.drarotix.dealer.user_details_e_one.ui.UserDetailsFormFragment

class FragmentGetter(val fragment: UserDetailsFormFragment, val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> return fragment
            else -> return fragment
        }
    }


}
