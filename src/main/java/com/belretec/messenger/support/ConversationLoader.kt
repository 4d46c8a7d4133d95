/*
 * Loads one conversation and publishes it into BestChatViewModel's live state. A successful HTTP
 * response posts the conversation and records the last message id. It also converts the messages
 * into chat items for the current user. A failed response, or any thrown error, is mapped to an
 * error message and sent as a one-shot error event. Every path that finishes ends by sending false
 * to loadingState, so the caller must set loading beforehand. The conversation is posted on
 * success even when the body is null. A null message list leaves chatItems and lastMessageId
 * unchanged.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.bestchat.vm.BestChatViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ChatMessage
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.babybuddies.chat.ConversationResponse

class ConversationLoader(
    @JvmField
    val viewModel: BestChatViewModel,

    @JvmField
    val conversationId: String
) {
    suspend fun load() {
        val loadingState = viewModel.loadingState
        val errorEvents = viewModel.errorEvents
        try {
            val js = viewModel.chatRepository.api.getConversation(conversationId)
            if (js.raw().isSuccessful) {
                val t = js.body() as ConversationResponse?
                viewModel.conversation.postValue(t?.conversation)
                if (t != null) {
                    val messages = t.messages
                    if (messages != null) {
                        val m = messages.lastOrNull() as ChatMessage?
                        val id = m?.id
                        // An empty message list or a message with no id sets lastMessageId to 0.
                        viewModel.lastMessageId = if (id != null) id else 0

                        val h = viewModel.chatItems

                        val user: CurrentUserData? = getUserProfile()
                        val userId = user?.id
                        // Without a user profile, 0 is passed as the current user id when building
                        // chat items.
                        val currentUserId = if (userId != null) userId else 0

                        val list = BestChatViewModel.toChatItems(viewModel, messages, currentUserId)
                        h.updateValue(OneShot(list))
                    }
                }
            } else {
                val q = ErrorMapper.getErrorMessage(js)
                errorEvents.updateValue(OneShot(q))
            }
            loadingState.updateValue(Event(false))
        } catch (e: Throwable) {
            // Loading is cleared before the error is mapped, so the loader stops even if mapping
            // throws.
            loadingState.updateValue(Event(false))
            val q = ErrorMapper.fromThrowable(e)
            errorEvents.updateValue(OneShot(q))
        }
    }
}
