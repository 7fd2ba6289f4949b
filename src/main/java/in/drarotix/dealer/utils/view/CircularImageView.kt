package `in`.drarotix.dealer.utils.view

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import de.hdodenhof.circleimageview.CircleImageView

/**
 * The dealer's round profile picture: the served CircleImageView, keeping the bounds of its
 * circle in borderRect for the outline.
 */
class CircularImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CircleImageView(context, attrs, defStyle) {

    val borderRect = RectF()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val side = minOf(w - paddingLeft - paddingRight, h - paddingTop - paddingBottom).toFloat()
        val left = paddingLeft + (w - paddingLeft - paddingRight - side) / 2f
        val top = paddingTop + (h - paddingTop - paddingBottom - side) / 2f
        borderRect.set(left, top, left + side, top + side)
    }
}
