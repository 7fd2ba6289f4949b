/*
 * One collector class with three behaviours, chosen by the constructor, whose parts sit in untyped
 * fields that emit casts back according to mode. Mode 0 forwards each value to a downstream
 * collector inside a saved context through FlowUtils.collectWithContext. Modes 1 and 2 keep a
 * running value in a Ref.ObjectRef, update it with the operation on each emit, and pass the new
 * value to the safe collector.
 */
package app.flow.internal

import eb.FlowCollector
import kotlin.jvm.internal.Ref
import l1.UninitializedMarker
import la.CoroutineContext

internal class FlowCollectorWrapper : FlowCollector<Any?> {
    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext){
        mode = 0
        contextHolder = context
        // Computed once from the context and reused for every emit.
        threadState = gb.a_2.k(context)
        // Adapts downstream.emit to the suspend function type that collectWithContext runs.
        val emitRef: suspend (Any?) -> Unit = { downstream.emit(it) }
        collector = emitRef
    }
    constructor(accumulator: Ref.ObjectRef<Any?>, operation: suspend (Any?, Any?) -> Any?, safeCollector: FlowCollector<Any?>){
        mode = 1
        contextHolder = accumulator
        threadState = operation
        collector = safeCollector
    }
    constructor(accumulator: Ref.ObjectRef<Any?>, operation: eb.b0_2, safeCollector: FlowCollector<Any?>){
        mode = 2
        contextHolder = accumulator
        threadState = operation
        collector = safeCollector
    }

    // 0: emits downstream in another context; 1: reduces starting from the first value; 2: folds every value
    @JvmField
    val mode: Int
    /**
     * A CoroutineContext in mode 0, or the accumulator ref in modes 1 and 2.
     */
    @JvmField
    val contextHolder: Any
    /**
     * The thread state in mode 0, or the operation in modes 1 and 2; collector is likewise a
     * function in mode 0 and a FlowCollector otherwise.
     */
    @JvmField
    val threadState: Any?
    @JvmField
    val collector: Any

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                FlowUtils.collectWithContext(contextHolder as CoroutineContext, value, threadState, collector as suspend (Any?) -> Any?)
            }
            1 -> {
                val accumulator = contextHolder as Ref.ObjectRef<Any?>
                val current = accumulator.element
                // The first value is stored as is, and later ones are combined. With addition as
                // the operation, emitting 2, 3 and 4 sends 2, 5 and 9 downstream.
                accumulator.element = if (current === UninitializedMarker.UNINITIALIZED) value
                else (threadState as suspend (Any?, Any?) -> Any?).invoke(current, value)
                (collector as FlowCollector<Any?>).emit(accumulator.element)
            }
            else -> {
                val accumulator = contextHolder as Ref.ObjectRef<Any?>
                // Every value, the first included, is combined with whatever the accumulator held
                // beforehand. Starting from 10 with addition, emitting 1 and 2 sends 11 and 13.
                accumulator.element = (threadState as eb.b0_2).invoke(accumulator.element, value)
                (collector as FlowCollector<Any?>).emit(accumulator.element)
            }
        }
    }
}
