@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * [CreationExtras] implementation that starts with a copy of the given extras.
 */
// CreationExtras keeps its constructor and backing map internal
class MutableExtras : CreationExtras {

    /**
     * Starts with no entries.
     */
    constructor() : this(EmptyExtras)

    constructor(initialExtras: CreationExtras) {
        // Copies the given entries in, so later changes here leave initialExtras untouched.
        map.putAll(initialExtras.map)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Key<T>): T? = map[key] as T?
}
