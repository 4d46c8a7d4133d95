/*
 * Collects one flow from a shared array into the completion channel, tagging what it emits with
 * its index; the shared counter tracks how many sibling collectors are still running.
 */
package com.belretec.messenger.support

import java.util.concurrent.atomic.AtomicInteger

class ParallelFlowCollector(
    private val flows: Array<SuspendTransform>,
    private val index: Int,
    private val remaining: AtomicInteger,
    private val completion: CompletionChannel
) {
    suspend fun run() {
        try {
            flows[index].collect(WrappedSuspendCall(index, 0, completion))
        } finally {
            // the last collector to finish closes the channel
            val value = remaining.decrementAndGet()
            if (value == 0) {
                completion.close(null)
            }
        }
    }
}
