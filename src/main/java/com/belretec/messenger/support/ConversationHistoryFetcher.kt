/*
 * Loads a conversation's state from the repository and strips unsent messages from the result,
 * retrying when a fetch fails.
 */
package com.belretec.messenger.support

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

internal class ConversationHistoryFetcher(
    private val repository: ChatAttachmentRepository,
    private val conversationId: String,
) {
    internal suspend fun fetch(scope: CoroutineScope): List<Conversation>? {
        scope.coroutineContext.ensureActive()
        // At most ten attempts, two seconds apart: a success returns from fetch at once, a failure
        // is logged and skipped via return@repeat, and null comes back only after all ten fail.
        repeat(10) {
            return try {
                repository.fetchConversationState(conversationId)
                    .also { conversations -> repository.discardUnsentMessages(conversations, conversationId) }
            } catch (exception: Exception) {
                MessengerLogger.log("Failed to fetch conversation history: ", 2, exception)
                delay(2_000)
                return@repeat
            }
        }
        return null
    }
}
