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
    /**
     * The loading state is set to false on every path: success, an unsuccessful response and a
     * thrown exception. Failed responses and exceptions are both reported through errorEvents.
     */
    suspend fun load() {
        val l = viewModel.loadingState
        val l1 = viewModel.errorEvents
        try {
            val js = viewModel.chatRepository.api.getConversation(conversationId)
            if (js.raw.isSuccessful) {
                val t = js.body as ConversationResponse?
                viewModel.conversation.postValue(t?.getConversation())
                if (t != null) {
                    val messages = t.getMessages()
                    if (messages != null) {
                        val m = ListUtils.lastElementOrNull(messages) as ChatMessage?
                        val id = m?.getId()
                        // 0 is used when the message list is empty or the last message has no id.
                        viewModel.lastMessageId = if (id != null) id else 0

                        val h = viewModel.chatItems

                        val user: CurrentUserData? = UserSession.currentUser()
                        val userId = user?.getId()
                        // Without a current user, 0 is passed as the user id.
                        val currentUserId = if (userId != null) userId else 0

                        val list = BestChatViewModel.toChatItems(viewModel, messages, currentUserId)
                        h.c(ConsumableEvent(list))
                    }
                }
            } else {
                val q = ErrorParser.parse(js)
                l1.c(ConsumableEvent(q))
            }
            l.c(ConsumableEvent(false))
        } catch (e: Throwable) {
            l.c(ConsumableEvent(false))
            val q = ThrowableError(e).error as ApiError
            l1.c(ConsumableEvent(q))
        }
    }
}
