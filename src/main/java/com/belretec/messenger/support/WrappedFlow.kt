/*
 * Provides a Flow whose collect behaviour is picked by an integer code, with block holding what
 * that code needs: a source collected with an od built from the collector and a code-specific
 * number, an array, a single value, or a collector lambda. The secondary constructor chooses code
 * 7, the lambda case.
 */
package com.belretec.messenger.support

import com.belretec.messenger.support.M01
import com.belretec.messenger.support.NV0
import com.belretec.messenger.support.SS
import com.belretec.messenger.support.XS
import com.belretec.messenger.support.Xj
import com.belretec.messenger.support.md
import com.belretec.messenger.support.od
import com.belretec.messenger.support.pv
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow whose way of collecting [block] is selected by [operationAction].
 */
class WrappedFlow<T>(
    val operationAction: Int,
    val block: Any?
) : Flow<T> {

    constructor(block: suspend FlowCollector<T>.() -> Unit) : this(7, block)

    override suspend fun collect(collector: FlowCollector<T>) {
        // block is cast only inside collect, so a block that does not match its code is not caught
        // at construction; cases 2 and 3 cast to the erased T and cannot check it here.
        when (operationAction) {
            0 -> (block as md).collect(od(collector, 0))
            1 -> coroutineScope { ScopedCollectCoroutine(block as SS, collector).invoke(this) }
            // Elements are emitted one by one in array order; an empty array completes without
            // emitting.
            2 -> for (element in block as Array<*>) collector.emit(element as T)
            3 -> collector.emit(block as T)
            4 -> (block as XS).collect(od(collector, 6))
            5 -> (block as M01).collect(od(collector, 8))
            6 -> (block as Xj).collect(od(collector, 10))
            7 -> {
                // Runs the block on a wrapping collector that is always released afterwards
                val safeCollector = NV0(collector, coroutineContext)
                try {
                    (block as suspend FlowCollector<T>.() -> Unit).invoke(safeCollector)
                } finally {
                    safeCollector.q()
                }
            }
            else -> (block as pv).collect(od(collector, 16))
        }
    }
}
