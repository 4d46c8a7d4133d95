package com.belretec.messenger.support

class SuspendEmitContinuation(
    private val originalFlow: FlowWrapper3,
    private val onFinally: StateRefreshCoroutine
) {
    suspend operator fun invoke(downstream: Transformer) {
        // Emits null first, then forwards the upstream values through the collector
        val exceptionHolder = ResultHolder()
        // The holder starts cleared, and the collector built below receives this same instance.
        exceptionHolder.stored = null
        downstream.transform(null)

        val collector = ResultCollector(exceptionHolder, onFinally, downstream)
        originalFlow.collect(collector)
    }
}
