package viewutils

import android.view.View
import extensions.wrapAllClickListeners

/**
 * Guards a view's click listener (already set) against repeated taps.
 */
object ViewHelper {
    @JvmStatic
    fun setUpClickable(view: View) {
        view.wrapAllClickListeners()
    }
}
