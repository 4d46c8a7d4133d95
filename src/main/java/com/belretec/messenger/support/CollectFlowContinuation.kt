package com.belretec.messenger.support

// Forwards every value of the source to the collector; the source never completes normally.
suspend fun collectFlowContinuation(flow: CounterBuffer, collector: VarLengthIntCollector<Any?>): Nothing {
    val ref = BoolRef()
    collectInto(flow, ContinuationRouter(ref, collector, 15))
    // Reached once collectInto returns; since the return type is Nothing, the function must throw
    // instead of returning.
    throw CollectionEndedException(6)
}
