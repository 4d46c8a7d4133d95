/*
 * Takes socket events from the component's registry, filters and transforms them using the event
 * channel, and suspends until the first resulting value arrives.
 */
package com.belretec.messenger.support

class SocketFlowCollector(
    @JvmField
    val socketComponent: SocketComponent,

    @JvmField
    val eventChannel: SocketEventChannel
) {
    suspend fun collect(): Any? {
        val events: EventStream = socketComponent.registry.streamOf(SocketEvent::class)
        val filtered = FilteredStream(events, 0)
        val transform = SocketEventTransform(socketComponent, eventChannel, null)
        val stream = TransformedStream(transform, filtered)

        return StreamTerminals.awaitFirst(stream)
    }
}
