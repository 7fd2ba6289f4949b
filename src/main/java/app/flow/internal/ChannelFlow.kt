/*
 * Base for flows that produce values into a channel from a coroutine and emit them to a collector.
 * createFlow merges a requested context, capacity and overflow policy with this flow's own. It
 * returns this when nothing changes, or else a new flow from the subclass's create. collect calls
 * produceIn, which starts a ProducerCoroutine running collectTo and returns it as a
 * ReceiveChannel, and then emits everything received. Subclasses supply create and collectTo.
 */
package app.flow.internal

import bb.CoroutineScope
import bb.CoroutineStart
import bb.coroutineScope
import db.BufferOverflow
import db.ProducerCoroutine
import db.ProducerScope
import db.ReceiveChannel
import eb.Flow
import eb.FlowCollector
import eb.emitAll
import la.CoroutineContext
import la.EmptyCoroutineContext

public abstract class ChannelFlow<T>(
    @JvmField val context: CoroutineContext,
    @JvmField val capacity: Int,
    @JvmField val onBufferOverflow: BufferOverflow
) : ChannelFlowProducer<T> {

    abstract fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T>

    override fun createFlow(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> {
        val newContext = context.plus(this.context)
        var newCapacity = capacity
        var newOverflow = onBufferOverflow
        // Under SUSPEND the capacity is worked out case by case. If this.capacity is -3, the
        // requested capacity is kept. If the request is -3, this.capacity wins. If this.capacity
        // is -2, the request is kept. If the request is -2, this.capacity wins. Otherwise the two
        // add, so 64 and 16 give 80, and a sum that overflows to a negative value becomes
        // Int.MAX_VALUE.
        if (onBufferOverflow == BufferOverflow.SUSPEND) {
            // -3 and -2 are special capacities that are not added up
            if (this.capacity != -3) {
                if (capacity == -3) {
                    newCapacity = this.capacity
                } else if (this.capacity != -2) {
                    if (capacity == -2) {
                        newCapacity = this.capacity
                    } else {
                        newCapacity = capacity + this.capacity
                        if (newCapacity < 0) newCapacity = Int.MAX_VALUE
                    }
                }
            }
            // With SUSPEND, this flow's own overflow policy is kept. Any other requested policy
            // replaces it, and the requested capacity is then used exactly as passed.
            newOverflow = this.onBufferOverflow
        }
        // When context, capacity and policy all match, no new flow is built.
        if (newContext == this.context && newCapacity == this.capacity && newOverflow == this.onBufferOverflow) {
            return this
        }
        return create(newContext, newCapacity, newOverflow)
    }

    open fun name(): String? = null

    abstract suspend fun collectTo(scope: ProducerScope<T>)

    override suspend fun collect(collector: FlowCollector<T>): Unit =
        coroutineScope {
            collector.emitAll(produceIn(this))
        }

    open fun asFlow(): Flow<T>? = null

    open fun produceIn(scope: CoroutineScope): ReceiveChannel<T> {
        // A capacity of -3 reaches channel creation as -2; every other value is passed through
        // unchanged.
        val produceCapacity = if (capacity == -3) -2 else capacity
        val collectToFun: suspend ProducerScope<T>.() -> Unit = { collectTo(this) }
        val channel = m4.a_2.c(produceCapacity, 4, onBufferOverflow)
        val newContext = bb.x_2.m(scope, context)
        val coroutine = ProducerCoroutine<T>(newContext, channel)
        // The coroutine is both the receiver of collectToFun, so collectTo gets it as the
        // ProducerScope, and the ReceiveChannel that is returned.
        coroutine.start(CoroutineStart.ATOMIC, coroutine, collectToFun)
        return coroutine
    }

    /**
     * Default values are left out. A flow with no name, EmptyCoroutineContext, capacity -3 and
     * SUSPEND prints as "ClassName[]", and capacity 64 adds "capacity=64".
     */
    override fun toString(): String {
        val props = ArrayList<String>(4)
        val name = name()
        if (name != null) {
            props.add(name)
        }
        if (context !== EmptyCoroutineContext) {
            props.add("context=$context")
        }
        if (capacity != -3) {
            props.add("capacity=$capacity")
        }
        if (onBufferOverflow != BufferOverflow.SUSPEND) {
            props.add("onBufferOverflow=$onBufferOverflow")
        }
        return "${javaClass.simpleName}[${props.joinToString(", ")}]"
    }

}
