/*
 * Turns conversation updates into chat list items and passes them on to a downstream transformer.
 * In mode 0 each value is a ConversationState. Its messages are mapped, in order, to view items
 * that carry click handlers from the settings view model, then sent on as a ConversationUiState
 * that copies the stage, agent, permission and unseen-count fields. In any other mode the value is
 * forwarded unchanged, but only while the view model's loadingEvents currently holds a
 * ConversationUiState.
 */
package com.belretec.messenger.support

class ChatEventMapper(
    private val downstream: Transformer,
    private val chatPresenter: SettingsViewModel,
    private val mode: Int,
) : Transformer {
    override suspend fun transform(value: Any?) {
        when (mode) {
            0 -> {
                val state = value as ConversationState
                 // Picks the item type for one message by its class. A missing organization name
                 // becomes an empty string, and a message type not listed here throws
                 // ApiException(7), which aborts the whole transform.
                 fun mapMessage(message: MessageModel): ViewBinder {
                    val organizationName: String = state.organizationName ?: ""
                    return when (message) {
                        is NoticeMessage ->
                            SimpleMessageItem(message)
                        is ReceivedMessage ->
                            ReceivedMessageItem(message, organizationName)
                        is DetailedMessage ->
                            DetailedMessageItem(message, chatPresenter::onMessageClicked)
                        is StatusMessage ->
                            SimpleMessageItem(message)
                        is SystemMessage ->
                            SimpleMessageItem(message)
                        is InfoMessage ->
                            SimpleMessageItem(message)
                        is EventMessage ->
                            SimpleMessageItem(message)
                        is ReceivedAttachment ->
                            // The first three attachment states show the plain item
                            when (message.attachment.state().ordinal) {
                                // Any later state uses ReceivedMessageItem wired to the attachment
                                // button handler.
                                0, 1, 2 ->
                                    SimpleMessageItem(message)
                                else ->
                                    ReceivedMessageItem(message, chatPresenter::onAttachmentItemButtonClicked)
                            }
                        is SendAttachment ->
                            when (message.attachment.state().ordinal) {
                                // Sent attachments always get the message click handler; from
                                // ordinal 3 on they also get the attachment button handler.
                                0, 1, 2 ->
                                    DetailedAttachmentItem(message, chatPresenter::onMessageClicked)
                                else ->
                                    DetailedAttachmentItem(
                                            message,
                                            chatPresenter::onMessageClicked,
                                            chatPresenter::onAttachmentItemButtonClicked
                                    )
                            }
                        is CustomerSatisfaction ->
                            CustomerSatisfactionItem(
                                    message,
                                    chatPresenter::onCustomerSatisfactionResponseSubmitted,
                                    DelegatingLambda(2, chatPresenter)
                            )
                        is ContactFormMessage ->
                            MessengerListItem(message, chatPresenter.user, chatPresenter::onContactFormResponseSubmitted)
                        is ChatMenu ->
                            ChatMenuItem(message, organizationName, chatPresenter::onChatMenuSelected)
                        is ChatInputMessage ->
                            MessengerListItem(message, organizationName, chatPresenter::onChatInputResponseSubmitted)
                        else ->
                            throw ApiException(7)
                    }
                }

                // One item per message, in the same order, so list positions match the
                // conversation.
                val list = state.messages.map(::mapMessage)
                downstream.transform(
                        ConversationUiState(
                                list,
                                state.stage,
                                state.currentAgentId,
                                state.agentsInConversation,
                                state.isMessagingAllowed,
                                state.unseenMessagesCounter
                        )
                )
            }
            else -> {
                // A value of another type fails this cast with ClassCastException before anything
                // is forwarded.
                value as PlaceholderBase
                // Values arriving before a ConversationUiState is loaded are dropped, not queued.
                when (chatPresenter.loadingEvents.value) {
                    is ConversationUiState ->
                        downstream.transform(value)
                    else -> {
                    }
                }
            }
        }
    }
}
