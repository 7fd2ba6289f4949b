/*
 * Holds a Context picked by a numeric kind and runs bitmap work off the main thread. The
 * constructor sets the context once. Each suspend method switches to Dispatchers.Default, runs one
 * BitmapProcessor step or decodes base64, and hands the result back to the caller's context.
 */
package app.core2

import android.content.Context
import android.graphics.Bitmap
import com.google.android.gms.common.internal.Preconditions as Preconditions2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.graphics.BitmapFactory
import android.util.Base64
import app.image.BitmapProcessor

class ComponentProvider {
    constructor(context: Context, type: Int) {
        kind = type
        when (type) {
            // Kind 1 keeps the given context as it is, while kind 14 takes its application context
            // with no null check.
            1 -> this.context = context
            14 -> this.context = context.applicationContext
            else -> {
                // Every other kind checks the given context and its application context for null,
                // then stores the latter.
                Preconditions2.checkNotNull(context)
                val appCtx = context.applicationContext
                Preconditions2.checkNotNull(appCtx)
                this.context = appCtx
            }
        }
    }

    /**
     * This is lateinit, but each constructor branch assigns it, so reads after construction never
     * fail.
     */
    lateinit var context: Context

    @JvmField
    val kind: Int

    /**
     * The three steps of BitmapProcessor (date-time overlay, compression, base64), each on the
     * background dispatcher.
     */
    suspend fun processBitmapVariant0(bitmap: Bitmap): Bitmap = withContext(Dispatchers.Default) { BitmapProcessor.addDateTime(bitmap) }
    suspend fun processBitmapVariant1(bitmap: Bitmap): Bitmap = withContext(Dispatchers.Default) { BitmapProcessor.compressToLimit(bitmap) }

    suspend fun processBitmapVariant2(bitmap: Bitmap): String = withContext(Dispatchers.Default) { BitmapProcessor.toBase64(bitmap) }

    /** The image back from its base64, for the screen to show. */
    suspend fun runInBackground(value: String): Bitmap? =
        withContext(Dispatchers.Default) { Base64.decode(value, Base64.DEFAULT).let { BitmapFactory.decodeByteArray(it, 0, it.size) } }
}
