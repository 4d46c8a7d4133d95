package com.belretec.messenger.frontpage.data.entity

import com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage
import com.belretec.messenger.support.Conversation
import com.belretec.messenger.support.ConversationAgent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationDto(
    @Json(name = "conversation_id")
    val id: String,

    @Json(name = "unseen_messages_count")
    val unseenMessagesCount: Int,

    @Json(name = "org_name")
    val organizationName: String,

    @Json(name = "agent")
    val agent: Agent?,

    @Json(name = "last_message")
    val lastMessage: DeliverMessage?,
) {
    /**
     * The last message is converted once, and that one result fills both lastMessage and
     * timestamp, so timestamp is null whenever there is no last message. A null agent stays null;
     * otherwise only its name and avatarUrl are carried into ConversationAgent, and its id is
     * dropped.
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

    @JsonClass(generateAdapter = true)
    data class LastMessage(
        @Json(name = "id")
        val id: String,
        @Json(name = "type")
        val type: String,
        @Json(name = "sender")
        val sender: Sender,
        @Json(name = "payload")
        val payload: Payload,
    ) {
        @JsonClass(generateAdapter = true)
        data class Sender(
            @Json(name = "from") val from: String,
            @Json(name = "agent_id") val agentId: String?,
        )

        /**
         * Besides the strings in Content, timestamp is the only nullable field here; every other
         * Payload key must be present and non-null.
         */
        @JsonClass(generateAdapter = true)
        data class Payload(
            @Json(name = "timestamp") val timestamp: String?,
            @Json(name = "conversation_id") val conversationId: String,
            @Json(name = "message_id") val messageId: String,
            @Json(name = "type") val type: String,
            @Json(name = "content") val content: Content,
        ) {

            @JsonClass(generateAdapter = true)
            data class Content(
                @Json(name = "text") val text: String?,
                @Json(name = "name") val name: String?,
            )
        }
    }

    /**
     * id and name are required; avatarUrl may be missing or null.
     */
    @JsonClass(generateAdapter = true)
    data class Agent(
        @Json(name = "id")
        val id: String,
        @Json(name = "name")
        val name: String,
        @Json(name = "avatar_url")
        val avatarUrl: String?,
    )
}
