/*
 * Chooses a Glide request manager for a view. Off the main thread, or when the view's context
 * yields no activity or one of an unexpected type, it falls back to the application context.
 * Otherwise it looks for a fragment among the view's ancestors and uses that fragment's lifecycle,
 * or the activity's if none is found. The fragment search borrows a scratch map held by the
 * retriever and clears it both before and after use.
 */
package app.slider

// Library code that stood in app/slider/ImageSliderAdapter.kt (left out of the build): Glide's
// Glide.with(view) (RequestManagerRetriever.get(view)) as R8 inlined it, which the file now calls
// by its public name, and two members that are not the app's (a PagerAdapter no-op and an
// unidentified library call made on each page).

import android.os.Looper
import b1.a0_2
import b1.w_2
import t2.u_2

private class ImageSliderAdapterLibraryCases {
    fun glideWithView(view: View): com.bumptech.glide.m_2 {
        val context = view.context
        g3.f.c(
            context,
            "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed)."
        )
        val retriever = com.bumptech.glide.b_2.a(context).s

        // Pick the request manager of the fragment or activity that owns the view
        val requestManager: com.bumptech.glide.m_2
        // Off the main thread, no fragment or activity lookup is attempted.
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
                // The map starts empty, is filled by this call, and is then read one view at a
                // time in the walk below.
                z2.l_2.b(activity.l().c.u() as List<*>, tempViews)
                val content = activity.findViewById<View>(android.R.id.content)
                var fragment: w_2? = null
                var current: View = view
                // Climbs from the view through its parents and stops at the first view mapped to a
                // fragment, at the activity's content view, or at a parent that is not a View. If
                // the view's own parent is mapped, one step finds it.
                while (current != content) {
                    fragment = tempViews.get(current) as w_2?
                    if (fragment != null || current.parent !is View) {
                        break
                    }
                    current = current.parent as View
                }
                // Cleared again so the shared map holds no views or fragments after this call.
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
                        // True only when the fragment's view exists, has a window token and is
                        // VISIBLE, and both fragment checks pass.
                        val isVisible = fragment.p() && !fragment.q() && fragmentView != null &&
                            fragmentView.windowToken != null && fragment.T.visibility == View.VISIBLE
                        requestManager = lifecycleRetriever.e(fragmentContext, glide, lifecycle, fragmentManager, isVisible)
                    }
                } else {
                    // No ancestor belongs to a fragment, so the activity's request manager is
                    // used.
                    requestManager = retriever.d(activity)
                }
            } else {
                // An activity of any other type also falls back to the application context.
                requestManager = retriever.c(view.context.applicationContext)
            }
        }
        return requestManager
    }

    fun d() = Unit

    fun onEachPage(view: View) {
        a5.u0_2.g(view)
    }
}
