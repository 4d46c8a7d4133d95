/*
 * Records a chat message event, then, for menu or input responses only, builds the matching
 * response and either records the event with its info or hands the send to waitForSendChatMessage.
 * The conversation state holder's target must be a ConversationState for both response types.
 */
package com.belretec.messenger.support

/**
 * Records a submitted menu or input response, then either records it with its info
 * right away or sends the response and waits for it, recording it with its info as fallback.
 */
internal suspend fun ChatConversationManager.sendMessageCoroutine(message: ChatMessageEvent) {
    // Every message is recorded with null info first, including types that return early below.
    conversationStateHolder.onConversationEvent(message, null)

    val (fallbackMessageEvent, info, messageId) = when (message) {
        is MenuResponseMessageSubmitted -> {
            // The cast throws if the holder's target is not a ConversationState.
            val conversationState =
                conversationStateHolder.target as ConversationState

            val menuResponse = ChatMenuResponse(
                conversationState.conversationId,
                message.messageId,
                UserActionSource,
                null,
                message.relatedRecordId,
                message.replyToId,
            )

            Triple(menuResponse, MenuResponseInfo, message.messageId)
        }

        is InputResponseMessageSubmitted -> {
            val conversationState =
                conversationStateHolder.target as ConversationState

            val inputResponse = ChatInputResponse(
                conversationState.conversationId,
                message.messageId,
                UserActionSource,
                null,
                message.relatedRecordId,
                message.replyToId,
            )

            Triple(inputResponse, InputResponseInfo, message.messageId)
        }

        else -> return
    }

    // When connected, the event is recorded with its info and nothing is sent. When not connected,
    // waitForSendChatMessage gets the message id, a send of the built response and the same
    // recording step.
    val connected: Boolean = waitForConnection()
    if (connected) {
        conversationStateHolder.onConversationEvent(
            message,
            info
        )
    } else {
        waitForSendChatMessage(
            messageId,
            { sendChatMessage(fallbackMessageEvent) },
            {
                conversationStateHolder.onConversationEvent(
                    message,
                    info
                )
            }
        )
    }
}
