package com.belretec.messenger.support

import kotlin.coroutines.coroutineContext

/**
 * Forwards emitted values to [delegate].
 * [collectSafely] runs [source] on an [NV0] built from [delegate] and the current coroutine context.
 */
class CollectingFlowWrapper(
    val delegate: Transformer,
    val source: suspend Transformer.() -> Unit
) : Transformer {
    override suspend fun transform(value: Any?): Any? {
        return delegate.transform(value)
    }

    /**
     * Runs [source] against an [NV0] for [delegate] in the current coroutine context and
     * releases it afterwards, also when [source] fails.
     *
     * This method also recursively handles a nested CollectingFlowWrapper delegate.
     */
    suspend fun collectSafely() {
        // The collector takes the caller's coroutine context, so source runs in the context that
        // called collectSafely.
        val safeCollector = NV0(delegate, coroutineContext)
        try {
            source(safeCollector)
        } finally {
            safeCollector.q()
        }

        // If the delegate is also a CollectingFlowWrapper, recursively collect it
        if (delegate is CollectingFlowWrapper) {
            // The nested wrapper runs only after source finished normally; if source throws, it is
            // skipped.
            delegate.collectSafely()
        }
    }
}
