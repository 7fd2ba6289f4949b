package app.util.thread

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import com.google.android.gms.internal.measurement.d4_2
import outcome.FailureResult

/**
 * Creates asynchronous handlers for a looper and builds one for the main looper.
 */
object MainThreadHandler {

    /**
     * Any failure while building the main-looper holder leaves it null instead of failing
     * initialisation of this object.
     */
    private val androidOAsyncHandler: HandlerHolder? = (try {
        HandlerHolder(createHandler(Looper.getMainLooper()), false)
    } catch (e: Throwable) {
        d4_2.h(e)
    }).let { if (it is FailureResult) null else it as HandlerHolder? }

    @Volatile
    private var choreographer: Choreographer? = null


    /**
     * This behaves like [android.os.Handler.createAsync] but because this API is not
     * available until API 28, fallback generic behavior is used on prior APIs.
     */
    @SuppressLint("SoonBlockedPrivateApi")
    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            // Older versions only offer the async constructor as a hidden API.
            try {
                // Only a missing constructor falls back to a plain Handler. Other reflection
                // errors go to the caller.
                val asyncHandlerCtor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                // The true flag makes posted messages asynchronous, so they are not held back by
                // synchronization barriers.
                return asyncHandlerCtor.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Falls through to a regular Handler.
            }
        }

        // If all else fails, falls back to the generic handler API.
        return Handler(looper)
    }
}
