/*
 * A buffered state holding a subscription count. Under a lock on this object, addToCount reads the
 * latest count from the buffer and passes it plus delta to n. SlotAllocator calls it with 1 and
 * -1.
 */
package app.flow.internal

import db.BufferOverflow

internal class SubscriptionCountState(replay: Int, bufferCapacity: Int, onBufferOverflow: BufferOverflow) :
    eb.x0_2<Int>(replay, bufferCapacity, onBufferOverflow), eb.c1_2 {

    fun addToCount(delta: Int) {
        synchronized(this) {
            // The index is masked with size - 1, which wraps correctly only when the buffer size
            // is a power of two.
            val buffer = v!!
            // the last buffered value holds the current count
            n((buffer[(w + (l() + y - w).toInt() - 1L).toInt() and buffer.size - 1] as Number).toInt() + delta)
        }
    }
}
