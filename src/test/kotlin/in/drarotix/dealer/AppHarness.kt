package `in`.drarotix.dealer

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.pedant.SweetAlert.SweetAlertDialog
import androidx.core.content.FileProvider
import app.di.BaseActivity
import org.robolectric.shadows.ShadowNetworkCapabilities
import androidx.work.testing.WorkManagerTestInitHelper
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import `in`.drarotix.dealer.auth.ui.CreateLockScreenPinFragment
import `in`.drarotix.dealer.auth.ui.LoginFragment
import `in`.drarotix.dealer.dashboard.ui.CreateLoanFragment
import `in`.drarotix.dealer.dashboard.ui.DashBoardFragment
import java.time.LocalDate
import org.robolectric.shadows.ShadowDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.StubBackend
import stubs.keystore.AndroidKeyStoreStub
import java.net.URL
import java.time.Duration

/**
 * Starts the app as the device does: the stub backend up (the base-URL setting points at it), the
 * keystore stand-in installed, Firebase started from its settings, then MainActivity launched.
 */
abstract class AppHarness {

    lateinit var backend: StubBackend
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()
    /** What the app threw on the main thread outside a test's own call (a crash on a device). */
    private val crashes = mutableListOf<Throwable>()

    @Before
    fun startBackend() {
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        backend = StubBackend.start(0)
        System.setProperty("dealer.base.url", backend.baseUrl())
        AndroidKeyStoreStub.install()
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        // FileProvider keeps each authority's roots in a static cache; each test has its own files dir.
        FileProvider::class.java.getDeclaredField("sCache").run { isAccessible = true; (get(null) as MutableMap<*, *>).clear() }
        // WorkManager through its test driver (Robolectric does not run androidx-startup's provider).
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication())
        // The device is online: its active network has internet.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @After
    fun stopBackend() {
        backend.stop()
        // The app keeps its one progress dialog in a static; it goes with this test's activity.
        BaseActivity.sweetAlert = null
        // The messaging library keeps its token store in a static: no token passes to the next test.
        FirebaseMessaging::class.java.getDeclaredMethod("clearStoreForTest").apply { isAccessible = true }.invoke(null)
        Thread.currentThread().uncaughtExceptionHandler = null
        crashes.firstOrNull()?.let { throw it }
    }

    fun launch(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return activity
    }

    /** Runs the main looper (and lets the network threads answer) until [done] holds or 10 s pass. */
    fun waitFor(what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The fragment the navigation host shows now. */
    fun screen(): Fragment? {
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment ?: host.childFragmentManager.fragments.lastOrNull()
    }

    /** Types the user name and password on the login screen, accepts the terms and taps login. */
    fun signIn(user: String, password: String): LoginFragment {
        val login = waitForScreen<LoginFragment>()
        (login.binding.usernameInput as EditText).setText(user)
        (login.binding.passwordInput as EditText).setText(password)
        (login.binding.termsCheckBox as CheckBox).isChecked = true
        login.binding.btnLogin.performClick()
        return login
    }

    /** Launches the app, signs in as dealer1 and sets the app PIN 1234: the dashboard opens. */
    fun openDashboard(): DashBoardFragment {
        launch()
        signIn("dealer1", "pass123")
        val pin = waitForScreen<CreateLockScreenPinFragment>()
        (pin.binding!!.second as EditText).setText("1234")
        (pin.binding!!.third as EditText).setText("1234")
        pin.binding!!.btnSetLockPin.performClick()
        return waitForScreen<DashBoardFragment>()
    }

    /** Fills the loan form in the order the dealer reads it (the fee and the EMI count after the amounts), the first EMI date through the date picker. */
    fun fillLoan(loan: CreateLoanFragment) {
        val f = loan.binding
        f.fieldOne.setText("Galaxy A15")
        f.fieldTwo.setText("15000")
        f.fieldTen.setText("3000")
        f.fieldEight.setText("500")
        f.fieldSix.setText("10")
        f.fieldFour.performClick()
        val picker = latestDialog() as DatePickerDialog
        val next = LocalDate.now().plusDays(5)
        picker.updateDate(next.year, next.monthValue - 1, next.dayOfMonth)
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
    }

    /** The dialog shown last (the app's SweetAlert dialogs among them). */
    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    /** Scrolls [rows] (and the screen around them) until row [at] shows on the screen; its holder. */
    fun scrollTo(rows: RecyclerView, what: String, at: () -> Int): RecyclerView.ViewHolder {
        waitFor(what) {
            val row = rows.findViewHolderForAdapterPosition(at())?.itemView
            if (row == null) { if (at() >= 0) rows.scrollToPosition(at()) } else row.requestRectangleOnScreen(Rect(0, 0, row.width, row.height), true)
            !rows.isLayoutRequested && row?.isShown == true && row.getGlobalVisibleRect(Rect())
        }
        return rows.findViewHolderForAdapterPosition(at())!!
    }

    /** Taps row [at] of [rows] (or its [view]) once it shows on the screen. */
    fun tap(rows: RecyclerView, what: String, at: () -> Int, view: (RecyclerView.ViewHolder) -> View = { it.itemView }) {
        view(scrollTo(rows, what, at)).performClick()
    }

    /** Pulls [swipe] down with a finger; Robolectric draws no frames, so the spinner is told its animation ended. */
    fun pullDown(swipe: SwipeRefreshLayout) {
        fun touch(action: Int, y: Float) = swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, swipe.width / 2f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 10f)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, 10f + 60 * it) }
        touch(MotionEvent.ACTION_UP, 610f)
        val spinner = SwipeRefreshLayout::class.java.getDeclaredField("mCircleView").apply { isAccessible = true }.get(swipe)
        spinner.javaClass.getMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
    }

    /** Waits for a SweetAlert dialog showing (with [content], when given) and returns it. */
    fun sweet(content: String? = null): SweetAlertDialog {
        waitFor("dialog '$content'") { (latestDialog() as? SweetAlertDialog)?.let { it.isShowing && (content == null || it.contentText == content) } == true }
        return latestDialog() as SweetAlertDialog
    }

    private fun call(name: String, target: Any?, vararg args: Any?) =
        (target?.javaClass ?: FirebaseMessaging::class.java).declaredMethods.first { it.name == name }
            .apply { isAccessible = true }.invoke(target, *args)

    /** This device already holds an FCM token (as the messaging library caches it; one of 22 characters or fewer it takes for an installation id and renews). */
    fun deviceHasFcmToken(token: String) {
        val c = FirebaseMessaging::class.java
        val fm = FirebaseMessaging.getInstance()
        call("clearStoreForTest", null)
        val store = c.getDeclaredMethod("getStore", Context::class.java).apply { isAccessible = true }
            .invoke(null, RuntimeEnvironment.getApplication())
        val metadata = c.getDeclaredField("metadata").apply { isAccessible = true }.get(fm)
        call("saveToken", store, call("getSubtype", fm), FirebaseApp.getInstance().options.gcmSenderId, token,
            call("getAppVersionCode", metadata))
    }

    /** The picture the stub backend serves at [url]. */
    fun served(url: String): Bitmap = URL(url).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }

    /**
     * The controls shown under [root] (fields, buttons, clickable labels and rows; those [of] picks)
     * that, laid out in their window, show no word (text or hint) or have no size to tap, and the
     * image views shown there without a picture.
     */
    fun wordless(root: View, of: (View) -> Boolean = { true }): List<String> {
        fun word(v: View): Boolean = when (v) {
            is TextView -> v.text.isNotBlank() || !v.hint.isNullOrBlank()
            is ViewGroup -> (0 until v.childCount).any { word(v.getChildAt(it)) }
            else -> true
        }
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        fun find() = all(root).filter(of).filter { it.isShown && (it is ImageView || it is EditText || it is Button || it.isClickable && (it is TextView || it is ViewGroup && it !is RecyclerView)) }
            .filter { (if (it is ImageView) it.drawable == null else !word(it)) || it.width == 0 || it.height == 0 }
        // Laid out, and the pictures the code fetches from the server arrived (or the wait ran out).
        var found = find()
        runCatching { waitFor("the layout") { !root.isLayoutRequested && find().also { found = it }.isEmpty() } }
        return found.map { if (it.id == View.NO_ID) it.javaClass.simpleName else it.resources.getResourceEntryName(it.id) }
    }

    inline fun <reified T : Fragment> waitForScreen(): T {
        waitFor(T::class.java.simpleName) { screen() is T && screen()!!.view != null }
        return screen() as T
    }
}
