package app.userdetails.callbacks

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.user_details_e_two.ui.UserDetailsE2Fragment

/**
 * The two choices of the agreement menu: built as (userId, fragment) it opens the signature
 * screen, built as (fragment, userId) the agreement download; both get the customer id as "Id".
 */
class UserAgreementCallback private constructor(
    val fragment: UserDetailsE2Fragment,
    val userId: String,
    val updateSignature: Boolean
) : () -> Unit {

    constructor(userId: String, fragment: UserDetailsE2Fragment) : this(fragment, userId, true)

    constructor(fragment: UserDetailsE2Fragment, userId: String) : this(fragment, userId, false)

    override fun invoke() {
        val bundle = Bundle()
        bundle.putString("Id", userId)
        if (updateSignature) {
            fragment.findNavController().navigate(R.id.updateSignatureFragment, bundle)
        } else {
            fragment.findNavController().navigate(R.id.downloadUserAgreementFragment, bundle)
        }
    }
}
