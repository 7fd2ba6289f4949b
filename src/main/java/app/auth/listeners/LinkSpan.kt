/*
 * A ClickableSpan that holds a mode number; tapping the span calls onClick with the clicked view.
 */
package app.auth.listeners

import android.text.style.ClickableSpan
import android.view.View

class LinkSpan(private val mode: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        when (mode) {
            else -> {

            }
        }
    }

}
