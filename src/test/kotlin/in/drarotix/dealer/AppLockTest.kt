/*
 * Drives the app's lock flows end to end on Robolectric through AppHarness. Each test launches
 * MainActivity against the backend, signs in, and works the PIN, fingerprint and password-reset
 * screens by typing into their bindings and clicking their buttons. Assertions read three things:
 * the fragment the navigation host shows, the latest SweetAlert dialog's title or content, and the
 * PIN saved in preferences under "_gmmlockerLockAppPin". relaunch destroys the running activity
 * and builds a new one, so the splash routes from what was stored; it needs an earlier launch to
 * have set controller. Where a button is clicked twice, the main looper is idled three seconds
 * between the clicks.
 */
package `in`.drarotix.dealer

import android.Manifest
import android.app.KeyguardManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import cn.pedant.SweetAlert.SweetAlertDialog
import `in`.drarotix.dealer.auth.ui.CreateLockScreenPinFragment
import `in`.drarotix.dealer.auth.ui.FingerPrintScanFragment
import `in`.drarotix.dealer.auth.ui.LockScreenFragment
import `in`.drarotix.dealer.auth.ui.LoginFragment
import `in`.drarotix.dealer.auth.ui.ResetLockScreenPinFragment
import `in`.drarotix.dealer.auth.ui.ResetPasswordFragment
import `in`.drarotix.dealer.dashboard.ui.DashBoardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager
import java.time.Duration

/** Splash routing, the app PIN (create, unlock, reset), fingerprint unlock, password reset. */
@RunWith(RobolectricTestRunner::class)
class AppLockTest : AppHarness() {

    /**
     * Reads the PIN through the fragment's own repository preferences; null means no PIN was
     * saved, which the mismatch test relies on.
     */
    private fun storedPin(pin: CreateLockScreenPinFragment) = pin.pinRepository.preferences.getString("_gmmlockerLockAppPin", null)

    /** Closes the app and starts it again: the splash routes from the saved preferences. */
    private fun relaunch(): MainActivity {
        // The old activity goes through pause, stop and destroy before a new one is built, so the
        // next start routes only from saved preferences; this throws if launch never ran, since
        // controller is lateinit.
        controller.pause().stop().destroy()
        return launch()
    }

    /**
     * The cast assumes the latest dialog is a SweetAlertDialog; any other dialog fails the test
     * with a ClassCastException.
     */
    private fun confirmDialog() {
        val dialog = latestDialog() as SweetAlertDialog
        dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick()
    }

    /**
     * Each of the four digit boxes gets one character of pin, so "1234" sets "1", "2", "3", "4"; a
     * pin shorter than four characters makes substring throw.
     */
    private fun typePin(lock: LockScreenFragment, pin: String) {
        val b = lock.binding!!
        listOf(b.pinDigit1, b.pinDigit2, b.pinDigit3, b.pinDigit4).forEachIndexed { i, d -> (d as EditText).setText(pin.substring(i, i + 1)) }
    }

    /**
     * Fires the drawer menu item by its id, with flags 0, without opening the drawer.
     */
    private fun drawer(dash: DashBoardFragment, item: Int) {
        dash.binding!!.navView.menu.performIdentifierAction(item, 0)
    }

    /**
     * A sign-in that never reaches a saved PIN does not survive a restart: the splash sends the
     * app back to login.
     */
    @Test
    fun aLoginWithoutPinStartsOnLoginAgain() {
        launch()
        signIn("dealer1", "pass123")
        waitForScreen<CreateLockScreenPinFragment>()
        relaunch()
        waitForScreen<LoginFragment>()
    }

    @Test
    fun settingThePinStoresItAndOpensTheDashboard() {
        launch()
        signIn("dealer1", "pass123")
        val pin = waitForScreen<CreateLockScreenPinFragment>()
        (pin.binding!!.second as EditText).setText("4321")
        (pin.binding!!.third as EditText).setText("4321")
        pin.binding!!.btnSetLockPin.performClick()
        // The dashboard is awaited before the preferences are read, so the save has already
        // happened.
        waitForScreen<DashBoardFragment>()
        assertEquals("4321", storedPin(pin))
    }

    @Test
    fun aPinTypedDifferentlyTwiceIsRefused() {
        launch()
        signIn("dealer1", "pass123")
        val pin = waitForScreen<CreateLockScreenPinFragment>()
        (pin.binding!!.second as EditText).setText("4321")
        (pin.binding!!.third as EditText).setText("4322")
        pin.binding!!.btnSetLockPin.performClick()
        // The mismatch is reported in the dialog's title, not its content, and the screen stays
        // put.
        waitFor("the refusal") { (latestDialog() as? SweetAlertDialog)?.titleText == activity.getString(R.string.both_password_should_be_same) }
        assertTrue(screen() is CreateLockScreenPinFragment)
        assertEquals(null, storedPin(pin))
    }

    @Test
    fun aStoredLoginStartsOnTheFingerprintScreenWhosePinButtonLeadsToThePinUnlock() {
        // openDashboard leaves a stored login and the PIN 1234, so the relaunch routes to the
        // fingerprint screen.
        openDashboard()
        relaunch()
        waitForScreen<FingerPrintScanFragment>().binding!!.btnPin.performClick()
        val lock = waitForScreen<LockScreenFragment>()
        typePin(lock, "9999")
        waitFor("the refusal") { (latestDialog() as? SweetAlertDialog)?.contentText == activity.getString(R.string.please_enter_correct_pin) }
        // A wrong PIN clears the digit boxes; the first box is checked empty before the right PIN
        // is typed.
        assertEquals("", "${(lock.binding!!.pinDigit1 as EditText).text}")
        typePin(lock, "1234")
        waitForScreen<DashBoardFragment>()
    }

    @Test
    fun aRecognisedFingerprintUnlocks() {
        openDashboard()
        val app = RuntimeEnvironment.getApplication()
        // Permission, a secure keyguard, detected hardware and one enrolled fingerprint are set
        // before the relaunch, so the scan screen finds them when it starts.
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT)
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        val fingerprints: ShadowFingerprintManager = Shadow.extract(app.getSystemService(FingerprintManager::class.java))
        fingerprints.setIsHardwareDetected(true)
        fingerprints.setDefaultFingerprints(1)
        relaunch()
        val scan = waitForScreen<FingerPrintScanFragment>()
        // A failed match shows the failure text in the third label and the screen stays; only the
        // later success opens the dashboard.
        fingerprints.authenticationFails()
        waitFor("the failure") { "${(scan.binding!!.third as TextView).text}" == activity.getString(R.string.authentication_failed) }
        fingerprints.authenticationSucceeds()
        waitForScreen<DashBoardFragment>()
    }

    @Test
    fun theDealerResetsTheAppPinFromTheDrawer() {
        drawer(openDashboard(), R.id.nav_ChangeDealerPin)
        val reset = waitForScreen<ResetLockScreenPinFragment>()
        (reset.binding!!.second as EditText).setText("5678")
        (reset.binding!!.third as EditText).setText("5678")
        reset.binding!!.btnSetLockPin.performClick()
        waitFor("the success dialog") { (latestDialog() as? SweetAlertDialog)?.titleText == activity.getString(R.string.success) }
        confirmDialog()
        waitForScreen<DashBoardFragment>()
        // The new PIN is read through the reset fragment's own preferences, under the same key the
        // create screen writes.
        assertEquals("5678", reset.sharedPreferences.preferences.getString("_gmmlockerLockAppPin", null))
    }

    @Test
    fun theDealerChangesThePasswordAndSignsInWithTheNewOne() {
        drawer(openDashboard(), R.id.nav_ChangeDealerPassword)
        val reset = waitForScreen<ResetPasswordFragment>()
        val b = reset.binding!!
        (b.usernameInput as EditText).setText("dealer1")
        (b.passwordInput as EditText).setText("pass123")
        (b.newPasswordInput as EditText).setText("newpass9")
        (b.confirmPasswordInput as EditText).setText("newpass9")
        b.btnResetPass.performClick()
        waitFor("the success dialog") { (latestDialog() as? SweetAlertDialog)?.contentText == activity.getString(R.string.reset_password_successfully) }
        confirmDialog()
        waitForScreen<LoginFragment>()
        // A password change removes the stored PIN, so the next sign-in leads to creating a new
        // one.
        assertEquals(false, reset.sharedPreferences.preferences.contains("_gmmlockerLockAppPin"))
        signIn("dealer1", "pass123")
        // The old password is now refused with the server's message, shown as the dialog content.
        waitFor("the refusal") { (latestDialog() as? SweetAlertDialog)?.contentText == "Invalid username or password" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the login button's click guard
        signIn("dealer1", "newpass9")
        waitForScreen<CreateLockScreenPinFragment>()
    }

    /** From the login screen no session is open: a refused mismatch, then the reset goes back to login. */
    @Test
    fun aResetFromLoginRefusesAMismatchThenReturnsToLogin() {
        // Starts with no session: the reset link on the login screen opens the password-reset
        // form.
        launch()
        waitForScreen<LoginFragment>().binding.lblResetPassword.performClick()
        val b = waitForScreen<ResetPasswordFragment>().binding!!
        (b.usernameInput as EditText).setText("dealer1")
        (b.passwordInput as EditText).setText("pass123")
        (b.newPasswordInput as EditText).setText("newpass9")
        (b.confirmPasswordInput as EditText).setText("newpass8")
        b.btnResetPass.performClick()
        waitFor("the refusal") { (latestDialog() as? SweetAlertDialog)?.contentText == activity.getString(R.string.both_password_should_be_same) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the button's click guard
        (b.confirmPasswordInput as EditText).setText("newpass9")
        b.btnResetPass.performClick()
        waitFor("the success dialog") { (latestDialog() as? SweetAlertDialog)?.contentText == activity.getString(R.string.reset_password_successfully) }
        confirmDialog()
        waitForScreen<LoginFragment>()
    }
}
