package app.listener

import android.view.View

/**
 * The library case once merged into EmiClickListener: material's Snackbar action click (tag 9:
 * run the action, then dismiss the snackbar with DISMISS_EVENT_ACTION). The real library is used;
 * it is kept here unchanged, out of the build.
 */
class EmiClickListenerLibraryCases(val context: Any?, val type: Int, val functionality: Any?) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            // The wrapped listener runs first, and parent.a(1) runs after it.
            9 -> {
                val parent = context as j6.n_2
                val action = functionality as View.OnClickListener
                action.onClick(view)
                parent.a(1)
            }
        }
    }
}
