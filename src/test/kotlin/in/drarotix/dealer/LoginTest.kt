package `in`.drarotix.dealer

import cn.pedant.SweetAlert.SweetAlertDialog
import `in`.drarotix.dealer.auth.ui.CreateLockScreenPinFragment
import `in`.drarotix.dealer.auth.ui.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Issue 3: the dealer signs in against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class LoginTest : AppHarness() {

    @Test
    fun rightPasswordSavesTheDealerAndAsksForTheAppPin() {
        launch()
        val login = signIn("dealer1", "pass123")
        waitForScreen<CreateLockScreenPinFragment>()
        assertEquals("1", login.viewModel.sharedPreferences.userId())
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        launch()
        signIn("dealer1", "wrong")
        waitFor("the error dialog") { (latestDialog() as? SweetAlertDialog)?.contentText == "Invalid username or password" }
        assertTrue(screen() is LoginFragment)
    }

    @Test
    fun anEmptyUserNameIsRefusedBeforeAnyCall() {
        launch()
        signIn("", "pass123")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.errorUserName), ShadowToast.getTextOfLatestToast())
    }
}
