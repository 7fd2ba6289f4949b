/*
 * Supplies pages to the auto image slider and reuses page holders. destroyItem detaches a page's
 * view and queues its holder. instantiateItem takes a queued holder or inflates
 * custom_image_slider, attaches its view and loads the URL for that position with Glide. recycled
 * must be set, through items, before the first page is created or destroyed.
 */
package app.slider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.ImageClickListener
import app.adapter.ImageSliderHolder
import app.adapter.ImageSliderAdapter as AdapterImageSliderAdapter
import com.bumptech.glide.Glide
import com.smarteist.autoimageslider.SliderViewAdapter
import `in`.drarotix.dealer.R
import java.util.LinkedList

abstract class ImageSliderAdapter : SliderViewAdapter<ImageSliderHolder>() {
    lateinit var recycled: LinkedList<ImageSliderHolder>

    // what app.adapter.ImageSliderAdapter sets and overrides
    var items: LinkedList<ImageSliderHolder>
        get() = recycled
        set(value) { recycled = value }

    abstract fun getItemCount(): Int

    override fun getCount() = getItemCount()

    override fun destroyItem(group: ViewGroup, position: Int, obj: Any) {
        val view = obj as ImageSliderHolder

        group.removeView(view.root)
        recycled.add(view)
    }

    override fun instantiateItem(group: ViewGroup, position: Int): ImageSliderHolder {
        // poll returns null on an empty queue rather than throwing, which leads to inflating a new
        // holder.
        var holder = recycled.poll()
        if (holder == null) {
            val view = LayoutInflater.from(group.context).inflate(R.layout.custom_image_slider, null)
            holder = ImageSliderHolder(view)
        }

        val view = holder.root
        group.addView(view)

        // The cast throws ClassCastException unless the subclass is
        // app.adapter.ImageSliderAdapter, whose urls must be non-null and hold a String at
        // position.
        val adapter = this as AdapterImageSliderAdapter
        val requestManager = Glide.with(view)

        val task = requestManager.load(adapter.urls!![position] as String)
        task.fitCenter().into(holder.imageView)

        view.setOnClickListener(ImageClickListener(adapter, position))
        return holder
    }

    override fun isViewFromObject(view: View, obj: Any) = (obj as ImageSliderHolder).root === view
}
