package app.auth.listeners

import `in`.drarotix.dealer.auth.ui.ResetPasswordFragment

/**
 * Confirm action of the reset-password success dialog. Mode 0 follows the ended session: the
 * saved session is wiped and login is shown. Mode 1 follows a reset with no session to end: the
 * screen goes back.
 */
class ResetPasswordSuccessListener(private val fragment: ResetPasswordFragment, private val mode: Int) : () -> Unit {
    override fun invoke() {
        fragment.onPasswordResetResult(mode == 0)
    }
}
