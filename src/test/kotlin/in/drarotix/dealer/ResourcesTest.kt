package `in`.drarotix.dealer

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import org.junit.Assert.assertEquals
import app.databinding.ContactDialogBinding
import app.databinding.EmiManagementBindingImpl
import app.databinding.MessageEditorBindingImpl
import app.databinding.NotificationItemBindingImpl
import app.databinding.RemoveButtonsBinding
import android.view.View
import androidx.databinding.DataBindingComponent
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** Every layout of the app inflates under its theme, and the navigation graph reads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Dealer)

    @Test
    fun everyLayoutInflates() {
        // activity_main holds the NavHostFragment, which only an activity can host
        val names = File("../src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }
            .filter { it != "activity_main" }.sorted()
        val failures = mutableListOf<String>()
        for (name in names) {
            val id = context.resources.getIdentifier(name, "layout", context.packageName)
            try {
                LayoutInflater.from(context).inflate(id, FrameLayout(context), false)
            } catch (e: Throwable) {
                failures += "$name: ${e.javaClass.simpleName} ${e.message?.take(200)} / ${e.cause?.message?.take(200)}"
            }
        }
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }

    @Navigator.Name("fragment")
    class AnyNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Test
    fun navigationGraphReads() {
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(AnyNavigator())
        }
        val graph: NavGraph = NavInflater(context, provider).inflate(R.navigation.nav_graph)
        assertEquals(R.id.splashFragment, graph.startDestinationId)
        assertNotNull(graph.findNode(R.id.dashBoardFragment)!!.getAction(R.id.action_dashBoardFragment_to_usersListFragment))
    }

    private fun inflate(name: String): View {
        val id = context.resources.getIdentifier(name, "layout", context.packageName)
        return LayoutInflater.from(context).inflate(id, FrameLayout(context), false)
    }

    private val component = object : DataBindingComponent {}

    /** The bindings that map their own views find each tagged and each id'd view in its layout. */
    @Test
    fun bindingsMapTheirLayouts() {
        NotificationItemBindingImpl(inflate("activity_notification_detail"), null).executePendingBindings()
        ContactDialogBinding(inflate("custom_dialog_phone_operation"), component).executePendingBindings()
        MessageEditorBindingImpl(inflate("dialog_lock_screen_dynamic_message"), component).executePendingBindings()
        RemoveButtonsBinding(inflate("dialog_password_options"), null).executePendingBindings()
        EmiManagementBindingImpl(inflate("emi_managment_layout"), null).executePendingBindings()
    }
}
