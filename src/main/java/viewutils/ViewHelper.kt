package viewutils

import android.view.View
import app.core2.NestedLongBitSet

/**
 * Guards a view's click listener (already set) against repeated taps.
 */
object ViewHelper {
    @JvmStatic
    fun setUpClickable(view: View) {
        NestedLongBitSet.wrapAllClickListeners(view)
    }
}
