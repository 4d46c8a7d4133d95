/*
 * Streams profile updates: the loader's source is wrapped in a channel flow, combined with the
 * session and settings state, and each combined value goes to a CollectorLambda holding the loader
 * and key.
 */
package com.belretec.messenger.support

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine

class LoadProfileContinuation(
    private val loader: ProfileLoader,
    private val key: String
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Updates of the source are combined with both stored states and handed to the collector
        val sourceUpdates = channelFlow(
            ProfileSourceProducer(loader.source, null) as suspend ProducerScope<Any?>.() -> Unit
        )
        // combine emits only once all three flows have produced a value, then again on each new
        // value from any of them; collect suspends until the flow ends or the scope is cancelled.
        combine<Any?, Any?, Any?, Any?>(
            sourceUpdates,
            loader.session.state,
            loader.settings.state,
            CombineLambda(4, null) as suspend (Any?, Any?, Any?) -> Any?
        ).collect(CollectorLambda(loader, 20, key))
    }
}
