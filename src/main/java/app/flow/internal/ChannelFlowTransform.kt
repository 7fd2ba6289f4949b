/*
 * A channel flow that turns an upstream flow into values of another type, with subclasses writing
 * the transformation in collectInto. When buffering is needed, collectTo wraps the producer scope
 * in a SendingCollector, so collectInto's emits go into the channel. When capacity is -3 and the
 * dispatcher is unchanged, collect skips the channel and runs collectInto directly or under the
 * merged context.
 */
package app.flow.internal

import bb.CopyableThreadContextElement
import eb.Flow
import eb.FlowCollector
import db.BufferOverflow
import db.ProducerScope
import la.ContinuationInterceptor
import la.CoroutineContext
import kotlin.coroutines.coroutineContext

abstract class ChannelFlowTransform<T, V>(
    @JvmField val upstream: Flow<T>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<V>(context, capacity, onBufferOverflow) {

    abstract suspend fun collectInto(collector: FlowCollector<V>)

    final override suspend fun collectTo(scope: ProducerScope<V>) = collectInto(SendingCollector(scope))

    @Suppress("UNCHECKED_CAST")
    final override suspend fun collect(collector: FlowCollector<V>) {
        // fast path if only upstream's flow has to be used
        if (capacity == -3) {
            val collectContext = coroutineContext
            // A context holding any CopyableThreadContextElement is merged through bb.x_2.f
            // instead of plus.
            val newContext = if (!context.fold(false) { hasCopyable, element -> hasCopyable || element is CopyableThreadContextElement<*> }) {
                collectContext.plus(context)
            } else {
                bb.x_2.f(collectContext, context, false)
            }
            // The context is identical to the collector's, so collectInto writes straight to the
            // collector.
            if (newContext == collectContext) return collectInto(collector)
            // Only non-interceptor elements differ. A plain collector is wrapped so that its emits
            // run back in the downstream context, while SendingCollector and DirectCollector are
            // passed as they are. A different interceptor falls through to the buffered path.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                val downstreamContext = coroutineContext
                val wrapped: Any = if (collector !is SendingCollector && collector !is DirectCollector) {
                    FlowCollectorWrapper(collector as FlowCollector<Any?>, downstreamContext)
                } else {
                    collector
                }
                FlowUtils.collectWithContext(newContext, wrapped, gb.a_2.k(newContext)) { collectInto(it as FlowCollector<V>) }
                return
            }
            // context changes
        }
        // slow path when we need to buffer
        super.collect(collector)
    }

    /**
     * The upstream comes first, as in "Up -> ClassName[capacity=64]".
     */
    final override fun toString(): String = "$upstream -> ${super.toString()}"
}
