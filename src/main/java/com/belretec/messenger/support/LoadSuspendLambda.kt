/*
 * Connects the handler's connection, passing false, when invoked.
 */
package com.belretec.messenger.support

class LoadSuspendLambda(val owner: ConversationEventHandler) {
    suspend operator fun invoke() {
        owner.connection.connect(false)
    }
}
