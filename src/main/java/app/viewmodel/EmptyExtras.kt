@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

/**
 *  Empty [CreationExtras] instance that holds no values.
 */
// CreationExtras keeps its constructor internal
object EmptyExtras : CreationExtras() {

    /**
     * Every key misses, so any lookup returns null.
     */
    override fun <T : Any?> get(key: Key<T>) = null
}
