package app.listener

import android.view.View
import java.lang.reflect.Field

/**
 * ClickGuard's reflective access to the click listener a view holds: View.mListenerInfo and
 * ListenerInfo.mOnClickListener, looked up once.
 */
class ListenerFieldCache private constructor() {

    val listenerInfoField: Field = View::class.java.getDeclaredField("mListenerInfo").apply {
        isAccessible = true
    }

    val onClickField: Field = Class.forName("android.view.View\$ListenerInfo")
        .getDeclaredField("mOnClickListener").apply {
            isAccessible = true
        }

    companion object {
        @JvmField
        val instance = ListenerFieldCache()
    }
}
