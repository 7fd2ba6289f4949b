/*
 * Inflates fragment_lock_screen_dynamic_message and returns its root cast to FrameLayout without
 * further setup, so a root of any other type makes the cast throw ClassCastException.
 */
package `in`.drarotix.dealer.dashboard.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import `in`.drarotix.dealer.R

class LockScreenDynamicMessageFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        (inflater.inflate(R.layout.fragment_lock_screen_dynamic_message, container, false)
            ?: throw NullPointerException("rootView")) as FrameLayout

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
    }
}
