/*
 * Emits a default signal on its channel before each message, then sends the typed message through
 * the socket component.
 */
package com.belretec.messenger.support

class SocketEventSender(
    @JvmField
    val socketComponent: SocketComponent
) {
    @JvmField
    val eventChannel: SignalFlow = SignalFlows.create(0, 7, null)

    suspend fun sendEvent(type: String, payload: String) {
        this.eventChannel.emit(SocketSignal.DEFAULT)
        socketComponent.send(SocketMessage(type, payload))
    }
}
