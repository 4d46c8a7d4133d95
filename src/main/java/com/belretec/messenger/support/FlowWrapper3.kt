/*
 * Collects an upstream flow in one of three ways chosen by mode. Mode 0 first runs the block with
 * a ScopedCollector over the collector, closing it even on failure, and only then collects
 * downstream into the same collector. Mode 1 and any other mode wrap the collector in
 * FlowChainOperator with flag 0 or 1.
 */
package com.belretec.messenger.support

import kotlin.coroutines.coroutineContext

class FlowWrapper3(
    private val downstream: SuspendTransform,
    private val block: suspend (Any?) -> Any?,
    private val mode: Int,
) : SuspendTransform {
    constructor(block: suspend (Any?) -> Any?, downstream: SuspendTransform) :
            this(downstream, block, 0)

    override suspend fun collect(collector: Transformer) {
        when (mode) {
            0 -> {
                val scope = ScopedCollector(collector, coroutineContext)
                try {
                    block(scope)
                } finally {
                    scope.close()
                }
                downstream.collect(collector)
            }
            1 -> downstream.collect(FlowChainOperator(collector, block, 0))
            else -> downstream.collect(FlowChainOperator(collector, block, 1))
        }
    }
}
