package com.belretec.messenger.support

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Keeps a started chat session connected (missing from the first commit; written from
 * SocketSessionStarter.connect, which collects the socket's events with it after opening the
 * socket). Each loss of the socket opens a new one after a short pause, with the session token the
 * server gives again (the same session while the server knows it); the starter's connectionState
 * follows each attempt, and a failed attempt is tried again on the next loss only.
 */
internal class SessionEventCollector(
    private val starter: SocketSessionStarter,
    private val isRetry: Boolean,
) : FlowCollector<SocketEvent> {

    override suspend fun emit(value: SocketEvent) {
        if (value !is SocketEvent.Dropped) return
        starter.connectionState.value = RequestState.IN_PROGRESS
        delay(RECONNECT_DELAY_MS)
        val token = starter.repository.fetchNewChatPathId()
        if (token.isNullOrBlank()) {
            starter.connectionState.value = RequestState.FAILED
            return
        }
        withContext(starter.socketComponent.dispatchers.io) { starter.socketComponent.open(token) }
        starter.connectionState.value = RequestState.SUCCEED
    }

    companion object {
        const val RECONNECT_DELAY_MS = 500L
    }
}
