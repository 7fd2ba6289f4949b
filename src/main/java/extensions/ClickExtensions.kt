package extensions

import android.view.View
import app.core2.NestedLongBitSet

/**
 * Guards the view's click listener (already set) against repeated taps: a second tap within the
 * guard's interval is dropped.
 */
fun View.wrapAllClickListeners() {
    NestedLongBitSet.wrapAllClickListeners(this)
}

/** The same guard, under the name the users list calls it by. */
fun View.addClickEffect() {
    wrapAllClickListeners()
}
