/*
 * Collects the sender's socket event flow with a CallbackDispatcher wrapping the sender.
 */
package com.belretec.messenger.support

class HolderTaskRunner(private val sender: SocketEventSender) {
    suspend fun run() {
        sender.socketComponent.events().collect(CallbackDispatcher(8, sender))
    }
}
