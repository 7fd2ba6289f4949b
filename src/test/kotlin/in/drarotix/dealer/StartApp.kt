package `in`.drarotix.dealer

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README): the stub backend up, the app launched from ApplicationClass and
 * MainActivity under Robolectric; prints what the first screen shows once the splash has passed.
 * Run it by name: `mvn -B -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp : AppHarness() {

    @Test
    fun start() {
        launch()
        println("Backend: ${backend.baseUrl()}")
        waitFor("the screen after the splash") { screen() != null && screen()!!.javaClass.simpleName != "SplashFragment" }
        println("Screen: ${screen()!!.javaClass.simpleName}")
        texts(screen()!!.requireView()).forEach { println("  $it") }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull((view.text?.toString() ?: "").ifBlank { view.hint?.toString()?.let { "[$it]" } })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
