package com.belretec.messenger.frontpage.data.entity

import com.belretec.messenger.network.entity.event.WsEventDto
import com.belretec.messenger.ofs.MessageModel
import com.belretec.messenger.support.Conversation
import com.belretec.messenger.support.ConversationAgent
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Test

class AllConversationsDtoJsonTest {

    // The last message is a deliver-message event; its payload and sender are read by "type" and
    // "from", as the app's dependency graph registers them.
    private val moshi: Moshi = Moshi.Builder()
        .add(
            PolymorphicJsonAdapterFactory.of(WsEventDto.DeliverMessage.Payload::class.java, "type")
                .withSubtype(WsEventDto.DeliverMessage.Payload.Text::class.java, "text")
        )
        .add(
            PolymorphicJsonAdapterFactory.of(WsEventDto.DeliverMessage.Sender::class.java, "from")
                .withSubtype(WsEventDto.DeliverMessage.Sender.User::class.java, "user")
        )
        .build()

    @Test
    fun frontPageConversationsBecomeDomainConversations() {
        val json = """
            {"open_conversations":[{"conversation_id":"c-1","unseen_messages_count":2,
              "org_name":"Support","agent":{"id":"a-1","name":"Mia","avatar_url":null},
              "last_message":{"id":"e-5","type":"deliver-message","sender":{"from":"user"},
                "payload":{"type":"text","message_id":"m-5","conversation_id":"c-1",
                  "content":{"text":"Where is my parcel?"},"timestamp":"2024-05-02T09:00:00Z"}}}],
             "closed_conversations":[{"conversation_id":"c-0","unseen_messages_count":0,"org_name":"Support"}]}
        """.trimIndent()

        // The !! turns a null parse into a failing test rather than a null DTO.
        val dto = moshi.adapter(AllConversationsDto::class.java).fromJson(json)!!

        assertEquals(
            Conversation(
                id = "c-1",
                unreadMessagesCount = 2,
                organizationName = "Support",
                lastMessage = MessageModel.Message.Text(
                    messageId = "m-5",
                    conversationId = "c-1",
                    sender = MessageModel.Message.Sender.User,
                    text = "Where is my parcel?",
                    contentType = null,
                    timestamp = "2024-05-02T09:00:00Z",
                ),
                agent = ConversationAgent(name = "Mia", avatarUrl = null),
                timestamp = "2024-05-02T09:00:00Z",
            ),
            dto.openConversations.single().toDomain()
        )
        assertEquals(
            Conversation("c-0", 0, "Support", null, null, null),
            dto.previousConversations.single().toDomain()
        )
    }
}
