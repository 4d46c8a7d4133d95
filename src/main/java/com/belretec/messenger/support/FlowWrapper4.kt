/*
 * Wraps an upstream SuspendTransform and picks how to collect it by kind. Kind 0 collects through
 * an IndexedFlowCollector with its own AbortSignal and ends quietly on its own abort. Kind 1 and
 * every other value forward through a ForwardingCollector with different codes.
 */
package com.belretec.messenger.support

internal class FlowWrapper4(
    private val upstream: SuspendTransform,
    private val kind: Int
) : SuspendTransform {

    override suspend fun collect(transformer: Transformer) {
        when (kind) {
            0 -> {
                // A new signal is made for each collect call, so separate collections never share
                // abort state.
                val abortSignal = AbortSignal()
                try {
                    upstream.collect(IndexedFlowCollector(1, transformer, abortSignal))
                } catch (e: FlowAbortException) {
                    // Only swallow the abort raised for this downstream collector
                    if (e.collector !== transformer) {
                        throw e
                    }
                }
            }
            1 -> upstream.collect(ForwardingCollector(transformer, 5))
            else -> upstream.collect(ForwardingCollector(transformer, 9))
        }
    }
}
