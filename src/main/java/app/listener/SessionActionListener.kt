package app.listener

import app.customer.LoginViewModel
import app.prefs.SharedPrefManager
import `in`.drarotix.dealer.dashboard.data.dtos.SessionDetailsModel

/**
 * The confirm of the terminate-session chooser (DialogClickListener's last mode); [tag] 1 ends the
 * login session of [model] the way the "Active devices" rows do: by its token, for the dealer the
 * stored phone names.
 */
class SessionActionListener(
    val sessionHandler: LoginViewModel,
    val prefManager: SharedPrefManager,
    val tag: Int,
    val model: SessionDetailsModel
) : () -> Unit {
    override fun invoke() {
        when (tag) {
            1 -> sessionHandler.authenticate(prefManager.userDetails().phone.orEmpty(), model.sessionToken)
        }
    }
}
