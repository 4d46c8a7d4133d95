/*
 * Runs one refresh of the conversation state for the stored key.
 */
package com.belretec.messenger.support

class ConfigRefreshCoroutine(
    private val model: ChatConversationManager,
    private val key: String
) {
    suspend fun invoke() {
        model.refreshConversationState(key)
    }
}
