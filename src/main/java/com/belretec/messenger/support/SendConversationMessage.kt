/*
 * Records a tag add or remove action as an unsent message, then applies it to the conversation
 * state, and waitForConnection() decides which path is taken. The unsent list is saved first and
 * is keyed by the action's label. The conversation state holder's lock guards the replaceItem
 * calls for AddTagAction, while sendMessage for RemoveTagAction is called here without that lock.
 */
package com.belretec.messenger.support

import kotlinx.coroutines.CoroutineScope

class SendConversationMessage(
    private val repository: ChatConversationManager,
    private val target: Labeled
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val conversationStateHolder = repository.conversationStateHolder
        val conversationId =
            conversationStateHolder.target.conversationId
        val chatRepository = repository.chatRepository
        val unsentMessages = chatRepository.unsentMessagesStorage.unsentMessages
        // An existing entry with the same label means this action is already recorded, so it is
        // not appended a second time.
        val unsentMessage =
            unsentMessages.firstOrNull { unsentMessage2: UnsentMessage ->
                unsentMessage2.outgoingMessage.label == target.label
            }
        if (unsentMessage == null) {
            chatRepository.unsentMessagesStorage.saveUnsentMessages(
                unsentMessages + UnsentMessage(conversationId, target)
            )
        }
        // A true result only updates the local item or message with DefaultProvider, and no
        // request is built on this branch.
        if (repository.waitForConnection()) {
            when (target) {
                is AddTagAction ->
                    synchronized(repository.conversationStateHolder.lock) {
                        repository.conversationStateHolder.replaceItem(
                            ReplaceItemUpdate(
                                target.messageId,
                                DefaultProvider,
                                false,
                                null,
                                target.text,
                                true
                            )
                        )
                    }
                is RemoveTagAction ->
                    repository.conversationStateHolder.sendMessage(
                        target,
                        "",
                        DefaultProvider
                    )
            }
        } else {
            // Otherwise the item is first marked with SendingStatus, and the work is then passed
            // to sendMessageOrFallback under the action's label.
            when (target) {
                is AddTagAction -> {
                    synchronized(repository.conversationStateHolder.lock) {
                        repository.conversationStateHolder.replaceItem(
                            ReplaceItemUpdate(
                                target.messageId,
                                SendingStatus,
                                false,
                                null,
                                target.text,
                                true
                            )
                        )
                    }
                    // Plain-text body built from the action's text, addressed by its messageId
                    // within the current conversation.
                    val messageRequest = MessageRequest(
                        target.messageId,
                        conversationId,
                        MessageContentType, target.text,
                        "text/plain",
                        null
                    )

                    repository.sendMessageOrFallback(
                        target.label,
                        SuspendLambdaInvoker(
                            repository,
                            messageRequest
                        ),
                        null
                    )
                }
                is RemoveTagAction -> {
                    repository.conversationStateHolder.sendMessage(
                        target,
                        "",
                        SendingStatus
                    )
                    // RemoveTagAction hands a LoadPageCoroutine for this conversation to the same
                    // label-keyed sendMessageOrFallback call, with no separate request object.
                    repository.sendMessageOrFallback(
                        target.label,
                        LoadPageCoroutine(
                            repository, target,
                            conversationId
                        ),
                        null
                    )
                }
            }
        }
    }

}
