package app.shape

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import com.google.android.material.chip.Chip
import de.hdodenhof.circleimageview.CircleImageView
import shape.PathShape
import shape.RoundedRectShape

/**
 * The library cases once merged into ClipOutlineProvider: circleimageview's OutlineProvider (0),
 * material's ShapeableDelegateV22 (3) and V33 (4) and Chip outline (else). The real libraries are
 * used; these are kept here unchanged, out of the build.
 */
class ClipOutlineProviderLibraryCases(val kind: Int, val owner: Any) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        when (kind) {
            0 -> {
                val civ = owner as CircleImageView
                // With circular transformation disabled, the view falls back to its background's
                // outline.
                if (civ.mDisableCircularTransformation) BACKGROUND.getOutline(view, outline) else {
                    // roundOut widens the float border rect to the enclosing whole pixels. A
                    // radius of half the width makes it a circle, e.g. 100 px wide gives radius
                    // 50.
                    val rect = Rect(); civ.mBorderRect.roundOut(rect)
                    outline.setRoundRect(rect, rect.width() / 2.0f)
                }
            }
            3 -> {
                val rrs = owner as RoundedRectShape
                if (rrs.shapeAppearanceModel != null) {
                    // Empty mask bounds leave the outline unset. The float edges are truncated by
                    // toInt.
                    if (!rrs.maskBounds.isEmpty()) outline.setRoundRect(
                        rrs.maskBounds.left.toInt(), rrs.maskBounds.top.toInt(),
                        rrs.maskBounds.right.toInt(), rrs.maskBounds.bottom.toInt(), rrs.cornerRadius
                    )
                }
            }
            4 -> {
                val ps = owner as PathShape
                // An empty path is never passed to setPath.
                if (!ps.shapePath.isEmpty) outline.setPath(ps.shapePath)
            }
            else -> {
                val chip = owner as Chip
                // With no chip drawable, alpha 0 makes the outline cast no shadow.
                if (chip.chipDrawable != null) chip.chipDrawable!!.getOutline(outline) else outline.alpha = 0.0f
            }
        }
    }
}
