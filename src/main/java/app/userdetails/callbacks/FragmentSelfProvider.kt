/*
 * Returns the given fragment as the result of a zero-argument function; switchKind changes
 * nothing, because both branches return the same fragment.
 */
package app.userdetails.callbacks

import androidx.fragment.app.Fragment
import `in`.drarotix.dealer.user_details_e_two.ui.UserDetailsE2Fragment
import kotlin.jvm.internal.Lambda

class FragmentSelfProvider(
    val fragment: UserDetailsE2Fragment,
    val switchKind: Int
) : Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment {
        when (switchKind) {
            0->{
                return fragment
            }else ->{
                return fragment
            }
        }
    }
}
