/*
 * Observes message-sent events, runs them through a handler pipeline for the given conversation
 * reference, and after collection ends notifies the cache notifier.
 */
package com.belretec.messenger.support

import kotlinx.coroutines.flow.collect

internal suspend fun ChatConversationManager.cacheLoadCoroutine2(conversationRef: String, onMessageUpdate: suspend () -> Unit) {
    val events = this.socketComponent.messageService.observe(MessageSentEvent::class)
    FlowWrapper(KeyedFlow(EventHandlerFlow(MessageEventHandler(this, onMessageUpdate, null), events), conversationRef, 6), 0)
        .collect()
    this.cacheNotifier.notifyCacheUpdate(conversationRef)
}
