/*
 * Hands a ConversationStateCollector wrapping conversationStateHolder to messenger.events.m.
 */
package com.belretec.messenger.support

internal suspend fun ConversationViewModel.syncConversationState() {
    messenger.events.m(ConversationStateCollector(conversationStateHolder))
}
