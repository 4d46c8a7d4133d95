/*
 * Handles each channel outcome by keeping the latest element; on close, it either rethrows the
 * failure or passes the last element to the transformer.
 */
package com.belretec.messenger.support

class CollectorSuspendLambda(
    val resultHolder: ResultHolder,
    val flow: Transformer,
) {
    suspend operator fun invoke(outcome: ChannelOutcome) {
        val rawResult = outcome.holder
        // Anything that is not a ClosedMarker counts as an ordinary element and replaces the
        // stored one.
        val isNormalResult = rawResult !is ClosedMarker
        if (isNormalResult) {
            resultHolder.value = rawResult
        }
        if (!isNormalResult) {
            val failureMarker = rawResult as? FailureValue
            val throwable = failureMarker?.cause
            // Rethrowing here skips the forwarding and the DoneMarker below.
            if (throwable != null) throw throwable
            val lastResult = resultHolder.value
            // A null holder skips forwarding, so the transformer is never called.
            if (lastResult != null) {
                // UninitializedMarker means no element arrived, so the transformer receives null.
                val result = if (lastResult !== FlowMarkers.UninitializedMarker) lastResult else null
                flow.transform(result)
            }
            resultHolder.value = FlowMarkers.DoneMarker
        }
    }
}
