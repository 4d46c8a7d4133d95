package com.belretec.messenger.support

import com.belretec.messenger.network.entity.event.WsEventDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch

/**
 * The chat's socket side (missing from the first commit; written from its callers).
 * SocketSessionStarter opens it with a session token, collects observeEvents and reads
 * `dispatchers`; CloseSocketContinuation closes its `syncHolder`; ChatConversationManager reads
 * `identity`. ServiceDefinition case 12 builds it from the network monitor, the websocket client
 * (SyncHolder), the visibility tracker, the source repository and the dispatchers; it
 * takes the websocket client and the dispatchers only.
 *
 * The websocket client's events and drops are handed on to every collector, in the order they
 * came; each (re)opened socket first identifies the user (IdentifyMe, "claimed" with the saved
 * name and email, else "anonymous").
 */
internal class SocketComponent(
    @JvmField val syncHolder: SocketConnection,
    @JvmField val dispatchers: DispatchersProvider,
) {
    /** Name and email the user is identified by; null while anonymous. */
    @Volatile
    var identity: Pair<String, String>? = null

    private val events = MutableSharedFlow<SocketEvent>(extraBufferCapacity = 256)

    init {
        syncHolder.scope.launch { for (event in syncHolder.events) events.emit(SocketEvent.Received(event)) }
        syncHolder.scope.launch { for (drop in syncHolder.drops) events.emit(SocketEvent.Dropped) }
    }

    val isClaimed: Boolean get() = identity != null

    fun open(sessionToken: String) {
        syncHolder.open(sessionToken)
        val claimed = identity
        send(
            WsEventDto.IdentifyMe(
                payload = if (claimed == null) WsEventDto.IdentifyMe.Payload("anonymous")
                else WsEventDto.IdentifyMe.Payload("claimed", claimed.first, claimed.second)
            )
        )
    }

    fun send(event: WsEventDto): Boolean = syncHolder.send(event)

    /** The events until the component is closed. */
    fun observeEvents(): Flow<SocketEvent> = events.takeWhile { it !is SocketEvent.Closed }

    fun close() {
        syncHolder.close()
        events.tryEmit(SocketEvent.Closed)
    }
}
