package app.listener

import android.os.Handler
import android.view.View
import app.core2.NestedLongBitSet

/**
 * ClickGuard's GuardedOnClickListener: passes a click on to [wrapped] unless the [guard] is still
 * watching after an earlier click; each passed click makes the guard watch for guard.bits ms.
 */
class GuardedOnClickListener(
    private val wrapped: View.OnClickListener?,
    private val guard: NestedLongBitSet
) : View.OnClickListener {

    override fun onClick(v: View) {
        val handler = guard.parent as Handler
        if (handler.hasMessages(WATCHING)) {
            return
        }
        handler.sendEmptyMessageDelayed(WATCHING, guard.bits)
        wrapped?.onClick(v)
    }

    private companion object {
        const val WATCHING = 0
    }
}
