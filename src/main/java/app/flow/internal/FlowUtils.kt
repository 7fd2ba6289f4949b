/*
 * Shared helpers for the flow internals: two sentinel objects, an empty continuation array,
 * createFlow with default arguments, and collectWithContext. FlowCollectorWrapper and
 * ChannelFlowTransform call collectWithContext to run collection under another context.
 */
package app.flow.internal

import db.BufferOverflow
import eb.Flow
import la.Continuation
import la.CoroutineContext
import la.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal object FlowUtils {
    val UNINITIALIZED_SENTINEL = com.google.android.gms.internal.clearcut.d_2("UNINITIALIZED", 1)
    val NULL_SENTINEL = com.google.android.gms.internal.clearcut.d_2("NULL", 1)

    val EMPTY_COLLECTORS:Array<Continuation<Unit>?> = emptyArray()

    /**
     * With the defaults (capacity -3 and SUSPEND), ChannelFlow.createFlow keeps its own capacity
     * and overflow policy, so only the context merge can lead to a new flow.
     */
    fun createFlow(producer: ChannelFlowProducer<*>, context: CoroutineContext = EmptyCoroutineContext, capacity: Int = -3, onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND): Flow<*> {
        return producer.createFlow(context, capacity, onBufferOverflow)
    }

    // Runs block in the given context without dispatching, restoring the thread context afterwards
    suspend fun collectWithContext(context: CoroutineContext, value: Any?, oldState: Any?, block: suspend (Any?) -> Any?): Any? =
        suspendCoroutineUninterceptedOrReturn { frame ->
            val previous = gb.a_2.l(context, oldState)
            try {
                // The block starts without interception, with an UndispatchedCollector around the
                // caller's frame. The finally restores the previous thread state as soon as the
                // start returns, whether the block finished, suspended or threw.
                block.startCoroutineUninterceptedOrReturn(value, UndispatchedCollector(frame, context))
            } finally {
                gb.a_2.g(context, previous)
            }
        }

}
