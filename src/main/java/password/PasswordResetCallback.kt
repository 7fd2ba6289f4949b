package password

import `in`.drarotix.dealer.user_details_e_two.ui.UserDetailsE2Fragment

/**
 * Takes (feature, password) from the password dialog and sends it as the customer's device
 * feature operation: "PasswordReset" with the new password, or the removal.
 */
class PasswordResetCallback(
    val kind: Int,
    val fragment: UserDetailsE2Fragment
) : (String, String) -> Unit {
    override fun invoke(feature: String, password: String) {
        fragment.featuresViewModel.multiFeatureOperation(feature, password)
    }
}
