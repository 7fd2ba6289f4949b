package `in`.drarotix.dealer.utils.view

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.shape.ClipOutlineProvider

/**
 * An image view shown as a circle: the largest circle centred in the view. [borderRect] is that
 * circle's bounding square; the view is clipped to its outline (ClipOutlineProvider kind 2).
 */
class CircularImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    val borderRect = RectF()

    init {
        scaleType = ScaleType.CENTER_CROP
        outlineProvider = ClipOutlineProvider(2, this)
        clipToOutline = true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val available = minOf(w - paddingLeft - paddingRight, h - paddingTop - paddingBottom)
        val side = maxOf(available, 0).toFloat()
        val left = paddingLeft + (w - paddingLeft - paddingRight - side) / 2f
        val top = paddingTop + (h - paddingTop - paddingBottom - side) / 2f
        borderRect.set(left, top, left + side, top + side)
        invalidateOutline()
    }
}
