/*
 * Keeps a slide's root view and looks up its image view once, when the holder is built.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import `in`.drarotix.dealer.R

class ImageSliderHolder(val root: View) {
    val imageView: ImageView = root.findViewById(R.id.iv_auto_image_slider)
}
