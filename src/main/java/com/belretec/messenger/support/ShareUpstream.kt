/*
 * Drives a shared flow from an upstream flow according to a SharingStarted policy: Eagerly
 * collects at once, Lazily waits for the first subscriber, and any other policy follows the
 * commands it derives from the subscriber count.
 */
package com.belretec.messenger.support

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

// Feeds the shared flow from the upstream flow as the sharing strategy commands
internal suspend fun <T> shareUpstream(
    started: SharingStarted,
    upstream: Flow<T>,
    shared: MutableSharedFlow<T>,
    initialValue: T
) {
    if (started === SharingStarted.Eagerly) {
        upstream.collect(shared)
    } else if (started !== SharingStarted.Lazily) {
        // distinctUntilChanged drops repeated commands, and collectLatest cancels the running
        // upstream collection whenever a new command arrives, which is how STOP ends a collection
        // started by START.
        started.command(shared.subscriptionCount)
            .distinctUntilChanged()
            .collectLatest { command ->
                when (command) {
                    SharingCommand.START -> upstream.collect(shared)
                    SharingCommand.STOP -> Unit
                    SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                        // A null initial value clears the replay cache; otherwise the initial
                        // value is emitted in place of the last shared value.
                        if (initialValue == null) shared.resetReplayCache() else shared.tryEmit(initialValue)
                    }
                }
            }
    } else {
        // Lazily: wait for the first subscriber before collecting
        shared.subscriptionCount.first { it > 0 }
        upstream.collect(shared)
    }
}
