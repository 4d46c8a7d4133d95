package com.belretec.messenger.support

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/*
 * Variant 0 forwards indexed values whose index is past the last forwarded one,
 * variant 1 counts the values and hands the last one to emitLast,
 * variant 2 wraps each value with its index.
 */
class IndexedFlowCollector(
    private val variant: Int,
    private val downstream: FlowCollector<Any?>,
    private val counter: Ref.IntRef
) : FlowCollector<Any?> {

    /**
     * The two-argument form selects variant 2, indexing each value.
     */
    constructor(downstream: FlowCollector<Any?>, counter: Ref.IntRef) : this(2, downstream, counter)

    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                val indexed = value as IndexedValue<*>
                // Only strictly larger indices pass, so repeated or older ones are dropped.
                if (indexed.index > counter.element) {
                    downstream.emit(indexed.value)
                    counter.element = indexed.index
                }
            }
            1 -> {
                // Incremented before the check. Starting from 0, the first value already gives
                // count 1 and goes to emitLast.
                val count = ++counter.element
                if (count < 1) {
                    downstream.emit(value)
                } else {
                    emitLast(downstream, value)
                }
            }
            else -> {
                // Read, then incremented. Past Int.MAX_VALUE the counter wraps negative and this
                // throws instead of emitting a negative index.
                val index = counter.element
                counter.element = index + 1
                if (index < 0) {
                    throw ArithmeticException("Index overflow has happened")
                }
                downstream.emit(IndexedValue(index, value))
            }
        }
    }
}
