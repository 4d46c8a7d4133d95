/*
 * Turns a ConversationsData snapshot into a ConversationsState and emits it into the controller's
 * state: the item list is either capped or closed with an end marker, and each conversation list
 * keeps only entries whose status matches it.
 */
package com.belretec.messenger.support

import kotlinx.coroutines.CoroutineScope

class FilterMatchesContinuation(
    private val controller: ConversationListController,
    private val data: ConversationsData
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var items = data.items
        if (data.limitItems) {
            // Only the first five entries are kept, followed by one entry counting the rest
            if (items.size > 5) {
                // Example: 8 items become the first 5 plus MoreItemsEntry(3); with 5 or fewer the
                // list is left as is, with no end marker.
                items = items.take(5) + MoreItemsEntry(items.size - 5)
            }
        } else {
            items = items + ListEndEntry
        }
        val state = controller.state
        val openConversations = data.openConversations.filter { it.status == ConversationStatus.OPEN }
        val closedConversations = data.closedConversations.filter { it.status == ConversationStatus.CLOSED }
        state.emit(ConversationsState(openConversations, closedConversations, items))
    }
}
