/*
 * Tells a slider how many pages there are, one per URL in urls, and keeps the URLs and
 * FragmentManager that ImageClickListener reads; items starts as an empty LinkedList.
 */
package app.adapter

import android.content.Context
import androidx.fragment.app.FragmentManager
import d8.SliderBaseAdapter
import java.util.LinkedList

class ImageSliderAdapter(context: Context,
                         val  urls: ArrayList<String>,
                         val  navigator: FragmentManager):
    SliderBaseAdapter() {

    init {
        items = LinkedList()
    }

    override fun getItemCount() = urls.size
}
