package com.belretec.messenger.support

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.withContext

internal class SocketSessionStarter(
    val socketComponent: SocketComponent,
    val repository: AuthRepository,
    val dispatchers: DispatchersProvider
) {

    val connectionState = MutableStateFlow(RequestState.NONE)
    var sessionId: String? = null

    suspend fun connect(isRetry: Boolean) {
        connectionState.value = RequestState.IN_PROGRESS
        val response = coroutineScope { repository.fetchNewChatPathId() }
        // A null or blank path id ends the attempt as FAILED; the socket is never opened.
        if (response.isNullOrBlank()) {
            connectionState.value = RequestState.FAILED
            return
        }
        withContext(socketComponent.dispatchers.io) {
            socketComponent.open(response)
        }
        connectionState.value = RequestState.SUCCEED
        // This collect suspends until the event flow ends (the socket component is closed), so
        // connect returns only after that; each lost socket is opened again meanwhile.
        socketComponent.observeEvents().filter { it is SocketEvent.Dropped }
            .collect(SessionEventCollector(this, isRetry))
    }
}
