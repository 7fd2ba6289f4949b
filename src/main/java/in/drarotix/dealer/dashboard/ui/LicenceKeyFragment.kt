/*
 * Inflates fragment_licence_key and returns its root cast to FrameLayout with no other setup, so
 * the layout root must be a FrameLayout or the cast throws.
 */
package `in`.drarotix.dealer.dashboard.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import `in`.drarotix.dealer.R

class LicenceKeyFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        (inflater.inflate(R.layout.fragment_licence_key, container, false) ?: throw NullPointerException("rootView")) as FrameLayout

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
    }
}
