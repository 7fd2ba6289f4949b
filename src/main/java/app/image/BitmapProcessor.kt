/*
 * Prepares photos for upload. It stamps the current date and time onto a copy of a bitmap, shrinks
 * a bitmap until its JPEG fits a size limit, and encodes a bitmap as Base64 text. The three
 * functions share no state, so callers can chain them in any order, such as stamp, compress, then
 * encode.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object BitmapProcessor {

    fun addDateTime(bitmap: Bitmap): Bitmap {
        // The copy is mutable, which the Canvas needs for drawing, and the caller's bitmap stays
        // unchanged.
        val mutable = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(mutable)

        val paint = Paint().apply {
            color = Color.YELLOW
            textSize = 70f
            typeface = Typeface.DEFAULT_BOLD
            isAntiAlias = true
        }

        val dateTime = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
            .format(Date(System.currentTimeMillis()))

        // The baseline sits 50 px above the bottom, and the paint is left-aligned, so the text
        // begins at the horizontal middle.
        canvas.drawText(dateTime, bitmap.width / 2f, bitmap.height - 50f, paint)
        return mutable
    }

    fun compressToLimit(bitmap: Bitmap): Bitmap {
        val targetSize = 70 * 1024
        var quality = 80
        var result = bitmap

        while (true) {
            val stream = ByteArrayOutputStream()
            result.compress(Bitmap.CompressFormat.JPEG, quality, stream)
            val bytesSize = stream.toByteArray().size

            if (bytesSize <= targetSize || result.width <= 30 || result.height <= 30) {
                val finalBytes = stream.toByteArray()
                // This returns the decoded JPEG bytes, so the result carries the compression loss.
                return BitmapFactory.decodeByteArray(finalBytes, 0, finalBytes.size)
            }

            // Each pass scales both sides by 0.8 and lowers quality by 10, to no less than 5. For
            // example, 1000x800 at 80 becomes 800x640 at 70, then 640x512 at 60, until the JPEG is
            // at most 70 KB or a side reaches 30 px.
            val newWidth = maxOf((result.width * 0.8).toInt(), 30)
            val newHeight = maxOf((result.height * 0.8).toInt(), 30)
            result = Bitmap.createScaledBitmap(result, newWidth, newHeight, true)
            quality = maxOf(quality - 10, 5)
        }
    }

    fun toBase64(bitmap: Bitmap): String {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
    }
}
