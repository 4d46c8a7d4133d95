/*
 * Opens a conversation for the chat view model and returns a flow of its state, starting a new
 * conversation when no id was given. It installs a fresh FlexLayoutHelper on the view model and
 * launches four background tasks in the view model's scope around the state setup. Between those
 * launches it publishes or refreshes the initial state and marks the conversation as selected. It
 * then builds the result from that holder's buffer.
 */
package com.belretec.messenger.support

internal class ConversationInitCoroutine(
    private val initialConversationId: String?,
    private val viewModel: ChatConversationManager,
    private val conversationKey: String
) {
    suspend fun run(): FlowWrapper3 {
        // A null initial id means no conversation exists yet, so one is started for
        // conversationKey and its id is used from here on; a non-null id is reused as it is.
        val conversationId = initialConversationId ?: viewModel.startNewConversation(conversationKey)
        val externalId = conversationId
        val scope = viewModel.scope

        // A fresh state holder for this conversation replaces any previous one on the view model
        // before any of the background tasks below is launched.
        viewModel.conversationStateHolder = FlexLayoutHelper(externalId, scope)

        CoroutineLauncher.launch(
            scope,
            null,
            null,
            ObserveArticleLambda(viewModel, conversationId, null),
            3
        )

        CoroutineLauncher.launch(
            scope,
            null,
            null,
            ConversationStateSync(viewModel, null),
            3
        )

        // If no initial ID, publish new state
        if (initialConversationId == null) {
            val stateHolder = viewModel.conversationStateHolder
            // A new conversation starts from the holder's current target with only the stage
            // changed to OPEN, and that copy is published.
            val newState = stateHolder.target.copy(stage = ConversationStage.OPEN)
            stateHolder.publishState(newState)
        } else {
            // Otherwise, refresh existing state
            viewModel.refreshConversationState(externalId)
        }

        // Update selected conversation in state holder
        val allConversations = viewModel.allConversationsStateHolder
        // Holding the lock makes the selection change and the per-conversation copy a single step
        // for any other code that takes the same lock.
        synchronized(allConversations.lock) {
            allConversations.selectedId = conversationId
            if (conversationId != null) {
                val copyFunction = ModuleLambda.copyConversation
                allConversations.updateConversation(conversationId, copyFunction)
            }
        }

        CoroutineLauncher.launch(
            scope,
            null,
            null,
            ConversationSubscriptionCoroutine(viewModel, conversationId, null),
            3
        )

        CoroutineLauncher.launch(
            scope,
            null,
            null,
            SessionRefreshCoroutine(viewModel, conversationId, null),
            3
        )

        // Build final state flow
        val stateHolder = viewModel.conversationStateHolder

        // The returned flow reads the buffer of the holder on the view model at this point, so
        // callers see what publishState and later updates push into it.
        val flowCollectorAdapter = FlowCollectorAdapter(stateHolder.buffer, 1)
        val wrappedFlow = WrappedFlow(8, flowCollectorAdapter)
        val mapTransform = ItemFilterCoroutine(viewModel, null)

        return FlowWrapper3(wrappedFlow, mapTransform, 1)
    }
}
