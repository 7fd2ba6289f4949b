package `in`.drarotix.dealer.auth.ui

import app.auth.listeners.BaseHiltFragment
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.fragment.app.Fragment as w_2
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.auth.listeners.AuthCoroutineTask
import util.SharedPrefManager

@AndroidEntryPoint
class SplashFragment : BaseHiltFragment(14) {

    @Inject
    lateinit var sharedPrefManager: SharedPrefManager

    /**
     * The binding is not kept, since nothing here reads views after inflation.
     */
    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): android.view.View {
        return `in`.drarotix.dealer.databinding.FragmentSplashBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        // All splash logic lives in AuthCoroutineTask case 0, which receives this fragment.
        // It runs while the splash's view is started, so a splash left before then (a notification's tap) routes nowhere.
        viewLifecycleOwner.lifecycleScope.launch { viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { AuthCoroutineTask(0, this@SplashFragment).run(this) } }
    }
}
