/*
 * Collects the owner's conversation-state updates and passes each one to a
 * ConversationUpdateHandler bound to the key.
 */
package com.belretec.messenger.support

class SessionRefreshCoroutine(
    private val owner: ChatConversationManager,
    private val key: String
) {
    suspend fun invoke() {
        val updates = owner.allConversationsStateHolder.updates
        updates.collect(CollectorAdapter(19, ConversationUpdateHandler(key, owner)))
    }
}
