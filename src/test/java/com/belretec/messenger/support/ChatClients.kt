package com.belretec.messenger.support

import com.belretec.messenger.network.adapter.UriAdapter
import com.belretec.messenger.network.entity.event.WsEventDto
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.ChatServer
import java.util.concurrent.TimeUnit

/**
 * The chat's clients as its dependency graph builds them (ServiceDefinition cases 18, 19, 21 with
 * the polymorphic factories of ProviderLambda.2 cases 14, 23, 25; those two files stay out of the
 * build), pointed at a stubs.ChatServer through the `norrifen.chat.url` setting.
 */
class ChatClients(private val server: ChatServer) {

    val adminUrl = server.start(0)

    init {
        val url = adminUrl.toHttpUrl()
        System.setProperty("norrifen.chat.url", "http://${url.host}:${url.port}")
    }

    val okHttp: OkHttpClient = OkHttpClient.Builder().pingInterval(3L, TimeUnit.SECONDS).build()

    val moshi: Moshi = Moshi.Builder()
        .add(
            PolymorphicJsonAdapterFactory.of(WsEventDto::class.java, "type")
                .withSubtype(WsEventDto.Ping::class.java, "ping")
                .withSubtype(WsEventDto.Pong::class.java, "pong")
                .withSubtype(WsEventDto.IdentifyMe::class.java, "identify-me")
                .withSubtype(WsEventDto.IdentityVerified::class.java, "identity-verified")
                .withSubtype(WsEventDto.StartConversation::class.java, "start-conversation")
                .withSubtype(WsEventDto.ConversationStarted::class.java, "conversation-started")
                .withSubtype(WsEventDto.ConversationEnded::class.java, "conversation-ended")
                .withSubtype(WsEventDto.MessagingAllowed::class.java, "messaging-allowed")
                .withSubtype(WsEventDto.MessagingDisallowed::class.java, "messaging-disallowed")
                .withSubtype(WsEventDto.AgentAssignmentRequested::class.java, "agent-assignment-requested")
                .withSubtype(WsEventDto.AgentAssigned::class.java, "agent-assigned")
                .withSubtype(WsEventDto.AgentUnassigned::class.java, "agent-unassigned")
                .withSubtype(WsEventDto.DeliverMessage::class.java, "deliver-message")
                .withSubtype(WsEventDto.MessageDelivered::class.java, "message-delivered")
                .withSubtype(WsEventDto.MessageSent::class.java, "message-sent")
                .withSubtype(WsEventDto.MessageSeen::class.java, "message-seen")
                .withSubtype(WsEventDto.CommandExecutionFailed::class.java, "command-execution-failed")
                .withDefaultValue(null)
        )
        .add(
            PolymorphicJsonAdapterFactory.of(WsEventDto.DeliverMessage.Payload::class.java, "type")
                .withSubtype(WsEventDto.DeliverMessage.Payload.Attachment::class.java, "attachment")
                .withSubtype(WsEventDto.DeliverMessage.Payload.Text::class.java, "text")
                .withSubtype(WsEventDto.DeliverMessage.Payload.CustomerSatisfactionRequest::class.java, "csat-request")
                .withSubtype(WsEventDto.DeliverMessage.Payload.CustomerSatisfactionResponse::class.java, "csat-response")
                .withSubtype(WsEventDto.DeliverMessage.Payload.ContactFormRequest::class.java, "contact-form-request")
                .withSubtype(WsEventDto.DeliverMessage.Payload.ContactFormResponse::class.java, "contact-form-response")
                .withSubtype(WsEventDto.DeliverMessage.Payload.ChatMenuRequest::class.java, "chat-menu-request")
                .withSubtype(WsEventDto.DeliverMessage.Payload.ChatMenuResponse::class.java, "chat-menu-option-chosen")
                .withSubtype(WsEventDto.DeliverMessage.Payload.ChatInputRequest::class.java, "chat-input-request")
                .withSubtype(WsEventDto.DeliverMessage.Payload.ChatInputResponse::class.java, "chat-input-response")
                .withDefaultValue(null)
        )
        .add(
            PolymorphicJsonAdapterFactory.of(WsEventDto.DeliverMessage.Sender::class.java, "from")
                .withSubtype(WsEventDto.DeliverMessage.Sender.Agent::class.java, "agent")
                .withSubtype(WsEventDto.DeliverMessage.Sender.User::class.java, "user")
                .withSubtype(WsEventDto.DeliverMessage.Sender.System::class.java, "system")
                .withDefaultValue(null)
        )
        .add(UriAdapter)
        .build()

    val retrofit: Retrofit = RetrofitBuilder().client(okHttp).baseUrl("https://chat-edge.example")
        .also { it.converterFactories.add(MoshiConverterFactory.create(moshi).asLenient()) }
        .build()

    fun shutdown() {
        System.clearProperty("norrifen.chat.url")
        server.shutdown()
    }

    /** POSTs to one of the stand-in's /_stub/ admin endpoints and returns the answer's body. */
    fun admin(path: String, json: String): String =
        okHttp.newCall(Request.Builder().url(adminUrl + path).post(json.toRequestBody("application/json".toMediaType())).build())
            .execute().use { check(it.isSuccessful) { "$path: ${it.code}" }; it.body!!.string() }

    fun seedMessenger(token: String) = admin(
        "_stub/messenger",
        """{"messengerToken":"$token","orgName":"Norrifen Care","settings":{"avatars":null,"style":{"theme":{"background":"#FFFFFF"}},""" +
            """"general":{"title":{"de":"Hallo"},"description":{"de":"Wir helfen"},"bulletinBoardEnabled":false,""" +
            """"availableLocales":["de","en"],"minimumIdentification":"anonymous"}}}"""
    )
}
