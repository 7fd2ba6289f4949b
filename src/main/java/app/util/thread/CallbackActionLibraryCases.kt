package app.util.thread

import functions.Callback
import scheduling.RemoveCallbackTask

/**
 * The library case once merged into CallbackAction: kotlinx-coroutines-android's HandlerContext
 * cancellation handler (kind 0). The real library is used; it is kept here unchanged, out of the
 * build.
 */
class CallbackActionLibraryCases(val first: Any?, val kind: Int, val second: Any?) :
    Callback {
    override fun invoke(errorLike: Any?): Any? {
        when (kind) {
            // Removes the pending task from the holder's handler
            0 -> {
                val holder = first as HandlerHolder
                val qaLoanRunnable = second as RemoveCallbackTask?
                holder.handler.removeCallbacks(qaLoanRunnable)
                return Unit
            }
        }
        return Unit
    }
}
