package `in`.drarotix.dealer.auth.ui

import android.os.Bundle
import androidx.lifecycle.y0_2
import b1.w_2
import bb.x_2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.auth.listeners.AuthCoroutineTask
import util.SharedPrefManager

@AndroidEntryPoint
class SplashFragment : w_2() {

    @Inject
    lateinit var preferences: SharedPrefManager

    /**
     * The binding is not kept, since nothing here reads views after inflation.
     */
    override fun x(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?): android.view.View {
        return `in`.drarotix.dealer.databinding.FragmentSplashBinding.inflate(inflater, container, false).root
    }

    override fun I(view: android.view.View, savedInstanceState: Bundle?) {
        // All splash logic lives in AuthCoroutineTask case 0, which receives this fragment.
        x_2.l(y0_2.f(this), null, null, AuthCoroutineTask(0, this, null), 3)
    }
}
