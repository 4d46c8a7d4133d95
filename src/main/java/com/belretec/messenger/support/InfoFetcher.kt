/*
 * Builds a flow of ConversationStarted events, routes it through a ConversationStartHandler for
 * the source and target, and returns the conversation id of the first result.
 */
package com.belretec.messenger.support

class InfoFetcher(
    private val source: ChatAttachmentRepository,
    private val target: ChatTarget
) {
    suspend fun fetch() = run {
        val events = source.socketComponent.factory.create(ConversationStarted::class)
        val handler = ConversationStartHandler(source, target, null)
        val flow = FlowAdapter(TransformedFlow(handler, events), 0)
        (awaitFirst(flow) as ConversationStarted).conversationId
    }
}
