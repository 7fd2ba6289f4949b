package app.viewutil

import android.view.View
import extensions.wrapAllClickListeners

/** The users list rows' click guard (see extensions.wrapAllClickListeners). */
object ClickEffects {
    @JvmStatic
    fun applyTo(view: View) {
        view.wrapAllClickListeners()
    }
}
