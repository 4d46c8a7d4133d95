/*
 * Emits the DISCONNECTED state into the connection state of the given dis.
 */
package com.belretec.messenger.support

internal suspend fun disconnect(dis: Dis) {
    dis.connectionState.emit(ConnectionState.DISCONNECTED)
}
