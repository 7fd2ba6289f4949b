package `in`.drarotix.dealer

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.StubBackend
import stubs.keystore.AndroidKeyStoreStub
import java.time.Duration

/**
 * Starts the app as the device does: the stub backend up (the base-URL setting points at it), the
 * keystore stand-in installed, Firebase started from its settings, then MainActivity launched.
 */
abstract class AppHarness {

    lateinit var backend: StubBackend
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    @Before
    fun startBackend() {
        backend = StubBackend.start(0)
        System.setProperty("dealer.base.url", backend.baseUrl())
        AndroidKeyStoreStub.install()
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopBackend() = backend.stop()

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

    inline fun <reified T : Fragment> waitForScreen(): T {
        waitFor(T::class.java.simpleName) { screen() is T && screen()!!.view != null }
        return screen() as T
    }
}
