package com.belretec.messenger.frontpage.data.entity

import com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage
import com.belretec.messenger.support.Conversation
import com.belretec.messenger.support.ConversationAgent
import com.squareup.moshi.Json as ob0
import com.squareup.moshi.JsonClass as yb0

/**
 * Required keys are conversation_id, unseen_messages_count and org_name. agent and last_message
 * may be absent or null, and the adapter leaves them null.
 */
@yb0(generateAdapter = true)
data class ConversationDto(
    @ob0(name = "conversation_id")
    val id: String,

    @ob0(name = "unseen_messages_count")
    val unseenMessagesCount: Int,

    @ob0(name = "org_name")
    val organizationName: String,

    @ob0(name = "agent")
    val agent: Agent?,

    @ob0(name = "last_message")
    val lastMessage: DeliverMessage?,
) {
    /**
     * The last message and the timestamp both come from one descriptor. A conversation with no
     * last message therefore has neither.
     */
    internal fun toDomain(): Conversation {
        val descriptor = lastMessage?.toMessage()
        return Conversation(
            id = id,
            unreadMessagesCount = unseenMessagesCount,
            organizationName = organizationName,
            lastMessage = descriptor,
            agent = agent?.let { ConversationAgent(name = it.name, avatarUrl = it.avatarUrl) },
            timestamp = descriptor?.timestamp,
        )
    }

    /**
     * All four fields are required. Its adapter throws if any of them is missing or null.
     */
    @yb0(generateAdapter = true)
    data class LastMessage(
        @ob0(name = "id")
        val id: String,
        @ob0(name = "type")
        val type: String,
        @ob0(name = "sender")
        val sender: Sender,
        @ob0(name = "payload")
        val payload: Payload,
    ) {
        @yb0(generateAdapter = true)
        data class Sender(
            @ob0(name = "from") val from: String,
            @ob0(name = "agent_id") val agentId: String?,
        )

        @yb0(generateAdapter = true)
        data class Payload(
            @ob0(name = "timestamp") val timestamp: String?,
            @ob0(name = "conversation_id") val conversationId: String,
            @ob0(name = "message_id") val messageId: String,
            @ob0(name = "type") val type: String,
            @ob0(name = "content") val content: Content,
        ) {

            /**
             * text and name are both optional, so content may carry either, both or neither.
             */
            @yb0(generateAdapter = true)
            data class Content(
                @ob0(name = "text") val text: String?,
                @ob0(name = "name") val name: String?,
            )
        }
    }

    @yb0(generateAdapter = true)
    data class Agent(
        @ob0(name = "id")
        val id: String,
        @ob0(name = "name")
        val name: String,
        @ob0(name = "avatar_url")
        val avatarUrl: String?,
    )
}
