/*
 * Emits a FilteredEvent that wraps the given conversation state holder into events, suspending
 * until emit returns.
 */
package com.belretec.messenger.support

import com.belretec.messenger.support.AllConversationsStateHolder
import com.belretec.messenger.support.ConversationStateHolder
import com.belretec.messenger.support.FilteredEvent

suspend fun AllConversationsStateHolder.handleEvents(
  conversationStateHolder: ConversationStateHolder
) {
  events.emit(FilteredEvent(conversationStateHolder))
}
