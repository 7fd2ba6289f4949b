/*
 * Signs the dealer in against the stub backend and checks what follows: on success, the saved user
 * id and the PIN screen; on a wrong password, the server's message; for an empty user name, a
 * toast; and after sign-in, the FCM token recorded on the dealer along with a single session.
 */
package `in`.drarotix.dealer

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SessionListAdapter
import cn.pedant.SweetAlert.SweetAlertDialog
import `in`.drarotix.dealer.auth.ui.CreateLockScreenPinFragment
import `in`.drarotix.dealer.auth.ui.LoginFragment
import `in`.drarotix.dealer.dashboard.data.dtos.SessionDetailsModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The dealer signs in against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class LoginTest : AppHarness() {

    @Test
    fun rightPasswordSavesTheDealerAndAsksForTheAppPin() {
        launch()
        // signIn returns the login screen, whose view model holds the preferences read below.
        val login = signIn("dealer1", "pass123")
        waitForScreen<CreateLockScreenPinFragment>()
        // The dealer's id is stored as text, and it is 1 for dealer1.
        assertEquals("1", login.viewModel.sharedPreferences.userId())
    }

    @Test
    fun theTokenStepAfterSignInRecordsTheTokenAndOpensNoSession() {
        // The device token is set before sign-in so that the token step after login can send it.
        deviceHasFcmToken("this-phone-fcm-token:APA91bLgn4")
        val dash = openDashboard()
        val dealer1 = backend.store.data["dealers"]!!.first { it["id"].asInt == 1 }
        // Reads under the store lock because the backend writes this field from its own thread.
        waitFor("the token step") { synchronized(backend.store) { dealer1["fcmToken"].asString } == "this-phone-fcm-token:APA91bLgn4" }
        val myToken = dash.sharedPreferences.getUser().token!!
        // Exactly one session is expected, and it holds this device's own token.
        assertEquals(listOf(myToken), synchronized(backend.store) { backend.store.data["sessions"]!!.map { it["sessionToken"].asString } })
        // Login Sessions lists this device alone.
        dash.binding.navView.menu.performIdentifierAction(R.id.nav_loginsessions, 0)
        // The sessions dialog's list must show only that same token.
        val rows = (latestDialog() as AlertDialog).findViewById<RecyclerView>(R.id.recyclerviewDealerSessions)!!.adapter as SessionListAdapter
        assertEquals(listOf(myToken), rows.currentList.map { (it as SessionDetailsModel).sessionToken })
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        launch()
        signIn("dealer1", "wrong")
        waitFor("the error dialog") { (latestDialog() as? SweetAlertDialog)?.contentText == "Invalid username or password" }
        // The app stays on the login screen.
        assertTrue(screen() is LoginFragment)
    }

    @Test
    fun anEmptyUserNameIsRefusedBeforeAnyCall() {
        launch()
        signIn("", "pass123")
        // Waits for any toast, then checks that it is the user-name error.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.errorUserName), ShadowToast.getTextOfLatestToast())
    }
}
