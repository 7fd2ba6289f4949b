package app.slider

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.ImageClickListener
import app.adapter.ImageSliderHolder
import app.adapter.ImageSliderAdapter as AdapterImageSliderAdapter
import b1.a0_2
import b1.w_2
import `in`.drarotix.dealer.R
import java.util.LinkedList
import t2.u_2

abstract class ImageSliderAdapter : h2.a_2() {
    lateinit var recycled: LinkedList<ImageSliderHolder>

    override fun a(group: ViewGroup, position: Int, obj: Any) {
        val view = obj as ImageSliderHolder

        group.removeView(view.root)
        recycled.add(view)
    }

    override fun d() = Unit

    override fun f(group: SliderPager, position: Int): ImageSliderHolder {
        var holder = recycled.poll()
        if (holder == null) {
            val view = LayoutInflater.from(group.context).inflate(R.layout.custom_image_slider, null)
            holder = ImageSliderHolder(view)
        }

        val view = holder.root
        group.addView(view)

        val adapter = this as AdapterImageSliderAdapter
        val context = view.context
        g3.f.c(
            context,
            "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed)."
        )
        val retriever = com.bumptech.glide.b_2.a(context).s

        // Pick the request manager of the fragment or activity that owns the view
        val requestManager: com.bumptech.glide.m_2
        if (Looper.myLooper() != Looper.getMainLooper()) {
            requestManager = retriever.c(view.context.applicationContext)
        } else {
            g3.f.c(view.context, "Unable to obtain a request manager for a view without a Context")
            val activity = z2.l_2.a(view.context)
            if (activity == null) {
                requestManager = retriever.c(view.context.applicationContext)
            } else if (activity is a0_2) {
                val tempViews = retriever.p
                tempViews.clear()
                z2.l_2.b(activity.l().c.u() as List<*>, tempViews)
                val content = activity.findViewById<View>(android.R.id.content)
                var fragment: w_2? = null
                var current: View = view
                while (current != content) {
                    fragment = tempViews.get(current) as w_2?
                    if (fragment != null || current.parent !is View) {
                        break
                    }
                    current = current.parent as View
                }
                tempViews.clear()
                if (fragment != null) {
                    g3.f.c(
                        fragment.h(),
                        "You cannot start a load on a fragment before it is attached or after it is destroyed"
                    )
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        requestManager = retriever.c(fragment.h().applicationContext)
                    } else {
                        val host = fragment.H
                        if (host?.y != null) {
                            retriever.q.c(host?.y)
                        }
                        val fragmentManager = fragment.g()
                        val fragmentContext = fragment.h()
                        val glide = com.bumptech.glide.b_2.a(fragmentContext.applicationContext)
                        val lifecycleRetriever = retriever.r
                        val lifecycle = fragment.b0
                        val fragmentView = fragment.T
                        val isVisible = fragment.p() && !fragment.q() && fragmentView != null &&
                            fragmentView.windowToken != null && fragment.T.visibility == View.VISIBLE
                        requestManager = lifecycleRetriever.e(fragmentContext, glide, lifecycle, fragmentManager, isVisible)
                    }
                } else {
                    requestManager = retriever.d(activity)
                }
            } else {
                requestManager = retriever.c(view.context.applicationContext)
            }
        }

        val task = requestManager.m(adapter.urls!![position] as String)
        (task.m(t2.n_2.b, u_2(), true) as com.bumptech.glide.k_2).z(holder.imageView)

        view.setOnClickListener(ImageClickListener(adapter, position))
        a5.u0_2.g(view)
        return holder
    }

    override fun g(view: View, obj: Any) = (obj as ImageSliderHolder).root === view
}
