/*
 * Waits on the socket component only when this state equals CONNECTED; any other state returns at
 * once.
 */
package com.belretec.messenger.support

suspend fun ConnectionState.checkState(connectionManager: SocketComponent) {
  if (this != ConnectionState.CONNECTED) return
  connectionManager.waitForConnection()
}
