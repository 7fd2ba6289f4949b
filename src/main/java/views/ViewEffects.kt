package views

import android.view.View
import extensions.wrapAllClickListeners

/** The installment screens' click guard (see extensions.wrapAllClickListeners). */
object ViewEffects {
    @JvmStatic
    fun attach(view: View) {
        view.wrapAllClickListeners()
    }
}
