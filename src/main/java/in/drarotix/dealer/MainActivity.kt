/*
 * Hosts the app's navigation graph and, on a fresh launch, can jump to the alerts screen based on
 * the launching intent. The activity also acts as its own dependency-injection component holder.
 * It creates one component manager lazily and shares it across threads. When the application is
 * itself a component manager, saved-state holders are initialized in onCreate and cleared in
 * onDestroy. navController is assigned in onCreate before any navigation, so every navigate call
 * comes after it.
 */
package `in`.drarotix.dealer

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import androidx.lifecycle.ViewModelProvider
import app.di.ActivityCallback
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

@AndroidEntryPoint
class MainActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    // What Hilt's generated activity base holds: the component manager, the injected flag (set by
    // ActivityCallback 0 when the context is available) and the retained saved-state holders.
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()
    @JvmField
    var injected = false

    /**
     * Registering in init puts the callback in place before the context becomes available during
     * onCreate, so injection runs before onCreate's own body.
     */
    init {
        addOnContextAvailableListener(ActivityCallback(this, 0))
    }

    /**
     * Double-checked locking: the volatile field makes a manager published by one thread visible
     * to the unlocked check, and the second check inside the lock stops two threads from each
     * creating one.
     */
    override fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) componentManager = ActivityComponentManager(this)
            }
        }
        return componentManager!!
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Wraps the superclass factory so ViewModels are built through the activity's injection
     * factory, with the default kept as fallback.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onDestroy() {
        super.onDestroy()
        if (application is GeneratedComponentManager<*>) componentManager().clearSavedStateHandleHolders()
    }

    lateinit var navController: NavController
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with clearSavedStateHandleHolders in onDestroy; both are skipped when the
        // application is not a component manager.
        if (application is GeneratedComponentManager<*>) componentManager().initSavedStateHandleHolders()
        setContentView(R.layout.activity_main)

        // The cast throws if the container holds a different fragment type.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        navController = navHostFragment.navController

        // Read only when savedInstanceState is null, so recreating the activity does not repeat
        // the jump; for example, "offers_alert" opens the alerts screen with selected_tab
        // "offers".
        val navigateTo = if (savedInstanceState == null) intent?.getStringExtra("navigate_to") else null

        // Open the alerts screen on the tab named by the launching intent
        val bundle = Bundle()
        if (navigateTo == "emi_due_alert") {
            bundle.putString("selected_tab", "due_alert")
            navController.navigate(R.id.action_global_emiDueAlertFragment, bundle)
        } else if (navigateTo == "offers_alert") {
            val bundle = bundleOf("selected_tab" to "offers")
            navController.navigate(R.id.action_global_emiDueAlertFragment, bundle)
        }
        // Checked independently of navigate_to, so on a fresh launch both navigations run if both
        // conditions match.
        if (savedInstanceState == null && intent?.action == "`in`.believesecure.dealer.ACTION_NAVIGATE_TO_EMI_DUE_ALERT") {
            val title = intent.getStringExtra("message")
            navController.navigate(R.id.action_dashBoardFragment_to_dueAlertFragment, null)
        }
    }
}
