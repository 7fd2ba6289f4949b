/*
 * Opens one slider image in full view. onClick looks up the URL at the fixed position in the
 * adapter's urls, puts it in a Bundle under "arg_image_url", and shows a ShowFullImageFragment
 * through the adapter's FragmentManager.
 */
package app.adapter

import android.os.Bundle
import android.view.View
import app.dashboard.handlers.ShowFullImageFragment
import androidx.fragment.app.FragmentManager

class ImageClickListener(val holder: ImageSliderAdapter,
                         val position: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        // position is captured when the listener is created, so it must still index into urls at
        // click time, or the lookup throws.
        showFullImage(holder.urls[position].toString(), holder.navigator)
    }

    private fun showFullImage(imageUrl: String, navigator: FragmentManager) {
        val fullImageFragment = ShowFullImageFragment()
        val args = Bundle()
        args.putString("arg_image_url", imageUrl)
        fullImageFragment.arguments = args
        // Show the fragment
        fullImageFragment.show(navigator, fullImageFragment.tag)
    }
}
