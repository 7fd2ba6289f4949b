package app.core2

import android.os.Handler
import android.os.Looper
import android.view.View
import app.listener.GuardedOnClickListener
import app.listener.ListenerFieldCache

/**
 * What [parent] and [bits] hold depends on [kind]. Kind 4 is a 64-bit bit set
 * that chains to a further set in [parent] for indices of 64 and above.
 */
class NestedLongBitSet {
    /**
     * Kind 4 starts as an empty 64-bit word with no chained set, and links are added only on
     * demand. Any other kind gets a main-thread Handler in parent.
     */
    constructor(type: Int) {
        kind = type
        when (type) {
            4 -> bits = 0L
            else -> {
                parent = Handler(Looper.getMainLooper())
                bits = 3000
            }
        }
    }

    @JvmField
    var bits: Long = 0

    @JvmField
    var parent: Any? = null

    @JvmField
    val kind: Int

    companion object {
        @JvmStatic
        fun wrapAllClickListeners(
            originalClickListener: View,
            vararg clickableViews: View
        ) {
            // All views share one kind-2 guard, which has a main-thread Handler and bits 3000. If
            // one view fails, the views before it stay wrapped.
            val factory = NestedLongBitSet(2)
            factory.guardClickListener(originalClickListener)
            clickableViews.forEach { factory.guardClickListener(it) }
        }

        /** ClickGuard.guard(view): the same guard for one view, as UserDetailsAdapter calls it. */
        @JvmStatic
        fun applyTo(view: View) = wrapAllClickListeners(view)
    }

    /**
     * The view needs a listener already set that is not a GuardedOnClickListener, so a view is
     * never wrapped twice.
     */
    fun guardClickListener(clickableView: View?) {

        if (clickableView == null)
            throw IllegalArgumentException("View shouldn't be null!")
        // The current listener is read reflectively; an inaccessible field leaves it unknown.
        var listenerInfo: Any? = null
        try {
            listenerInfo = kotlin.run {
                ListenerFieldCache.instance.listenerInfoField.get(clickableView)
            }
        } catch (exception: IllegalAccessException) {
        }
        var origListener: View.OnClickListener? = null
        var execedOrigListener: View.OnClickListener? = null
        if (listenerInfo != null) {
            try {
                execedOrigListener = ListenerFieldCache.instance.onClickField.get(listenerInfo) as View.OnClickListener?
            } catch (e: IllegalAccessException) {
            }
            origListener = execedOrigListener
        }
        // A failed reflective read also ends here and is reported as no listener set.
        if (origListener == null)
            throw IllegalStateException("Haven't set an OnClickListener to View (id: 0x${Integer.toHexString(clickableView.id)})!")

        when (origListener) {
            is GuardedOnClickListener -> throw IllegalArgumentException("Can't wrap GuardedOnClickListener!")
        }
        clickableView.setOnClickListener(
            GuardedOnClickListener(
                execedOrigListener,
                this
            )
        )
    }
}
