package com.belretec.messenger.support

import com.belretec.messenger.network.entity.event.WsEventDto

/**
 * What SocketComponent.observeEvents hands on (written with SocketComponent): an event the server
 * sent, the loss of the held socket, or the component's own close, which ends the flow.
 */
internal sealed class SocketEvent {
    data class Received(val event: WsEventDto) : SocketEvent()
    object Dropped : SocketEvent()
    object Closed : SocketEvent()
}
