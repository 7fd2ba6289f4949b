/*
 * Gives a view a circular outline taken from the border rectangle of a CircularImageView held as
 * owner. kind picks which of two CircularImageView classes owner is cast to.
 */
package app.shape

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider




import `in`.drarotix.dealer.utils.CircularImageView

// Supplies the outline for several kinds of views; kind decides what owner is.
class ClipOutlineProvider(
    val kind: Int,
    val owner: Any
) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        when (kind) {
            // borderRect is rounded outward to whole pixels and half its width becomes the corner
            // radius, so a 100x100 border gives a circle of radius 50. Any other kind leaves the
            // outline untouched.
            1 -> {
                val civ = owner as CircularImageView
                val rect = Rect(); civ.borderRect.roundOut(rect)
                outline.setRoundRect(rect, rect.width() / 2.0f)
            }
            2 -> {
                val civ = owner as `in`.drarotix.dealer.utils.view.CircularImageView
                val rect = Rect(); civ.borderRect.roundOut(rect)
                outline.setRoundRect(rect, rect.width() / 2f)
            }
        }
    }
}
