/*
 * Collects upstream through a StateCollector that gets operation, collector and a holder preset to
 * NullMarker.value.
 */
package com.belretec.messenger.support

internal suspend fun StateCollectJob(upstream: SuspendTransform, operation: suspend (Any?, Any?) -> Any?, collector: Transformer) {
    val ref = ResultHolder()
    ref.value = NullMarker.value
    upstream.collect(StateCollector(ref, operation, collector))
}
