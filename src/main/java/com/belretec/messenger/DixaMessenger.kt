package com.belretec.messenger

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.belretec.messenger.auth.data.network.SessionService
import com.belretec.messenger.chat.data.network.ChatService
import com.belretec.messenger.chat.data.network.FileUploadService
import com.belretec.messenger.frontpage.data.network.FrontPageService
import com.belretec.messenger.network.adapter.UriAdapter
import com.belretec.messenger.network.entity.event.WsEventDto
import com.belretec.knowledgebase.data.network.KnowledgeBaseService
import com.belretec.messenger.settings.data.network.SettingsService
import com.belretec.messenger.support.AuthRepository
import com.belretec.messenger.support.ChatRepository
import com.belretec.messenger.support.DispatchersProvider
import com.belretec.messenger.support.FrontPageRepository
import com.belretec.messenger.support.KnowledgeBaseRepository
import com.belretec.messenger.support.RequestState
import com.belretec.messenger.support.RetrofitBuilder
import com.belretec.messenger.support.SettingsRepository
import com.belretec.messenger.support.MessengerSettingsStore
import com.belretec.messenger.support.SocketComponent
import com.belretec.messenger.support.SocketConnection
import com.belretec.messenger.support.SocketSessionStarter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The chat's entry (missing from the first commit; written from its callers): SupportUtils opens
 * the chat for the app's user (updateUserCredentials, then openMessenger), SessionCleaner and
 * UiEventHandler forget the user at logout (clearUserCredentials). init sets the chat up with the
 * messenger token and builds its clients the way its Koin definitions do (ServiceDefinition cases
 * 18, 19, 21, 22 with the polymorphic factories of ProviderLambda.2 cases 14, 23, 25; those two
 * files stay out of the build).
 */
object DixaMessenger {

    /** The home activity that openMessenger starts (DefinitionFactory's "notificationTargetActivity"). */
    const val HOME_ACTIVITY = "com.belretec.messenger.ui.home.DixaMessengerHomeActivity"

    /**
     * The languages the chat may show (DefinitionFactory case 6 passes SupportedLocales.LOCALES,
     * which the first commit lacks): the app's languages and English.
     */
    @JvmField
    val SUPPORTED_LOCALES: List<String> = listOf("en", "de", "fr", "it", "nl", "es")

    /** The chat's clients and repositories, built once per init. */
    internal class Chat(val context: Context, val messengerToken: String, val dispatchers: DispatchersProvider) {
        val scope = CoroutineScope(SupervisorJob() + dispatchers.io)
        val moshi: Moshi = buildMoshi()
        val okHttp: OkHttpClient = OkHttpClient.Builder().pingInterval(3L, TimeUnit.SECONDS).build()
        val retrofit: Retrofit = RetrofitBuilder().client(okHttp).baseUrl("https://chat-edge.example")
            .also { it.converterFactories.add(MoshiConverterFactory.create(moshi).asLenient()) }
            .build()
        val preferences = context.getSharedPreferences("dixa_messenger_session", Context.MODE_PRIVATE)
        val authRepository = AuthRepository(retrofit.create(SessionService::class.java), preferences, messengerToken)
        val socketComponent = SocketComponent(SocketConnection(okHttp, moshi, scope), dispatchers)
            .also { it.identity = authRepository.identity() }
        val sessionStarter = SocketSessionStarter(socketComponent, authRepository, dispatchers)
        val chatRepository = ChatRepository(
            retrofit.create(ChatService::class.java), socketComponent, authRepository, scope,
            retrofit.create(FileUploadService::class.java), context.contentResolver
        )
        val frontPageRepository = FrontPageRepository(retrofit.create(FrontPageService::class.java), authRepository)
        val settingsRepository = SettingsRepository(
            retrofit.create(SettingsService::class.java), MessengerSettingsStore(context, moshi), SUPPORTED_LOCALES, dispatchers
        )
        val knowledgeBaseRepository = KnowledgeBaseRepository(
            retrofit.create(KnowledgeBaseService::class.java), authRepository, settingsRepository
        )

        private var connection: Job? = null

        /**
         * Loads the messenger's settings, then opens the session and its socket, unless that is
         * already under way; the session stays connected (lost sockets are opened again) until [close].
         */
        @Synchronized
        fun connect() {
            if (connection?.isActive == true) return
            connection = scope.launch {
                settingsRepository.loadSettings(messengerToken, null)
                sessionStarter.connect(false)
            }
        }

        fun close() {
            socketComponent.close()
            scope.cancel()
        }
    }

    @Volatile
    private var chat: Chat? = null

    internal val component: Chat
        get() = checkNotNull(chat) { "DixaMessenger.init was not called" }

    /** Sets the chat up for the messenger token; a second call starts over with the new token. */
    @JvmStatic
    @JvmOverloads
    fun init(context: Context, messengerToken: String, dispatchers: DispatchersProvider = DispatchersProvider()) {
        synchronized(this) {
            chat?.close()
            chat = Chat(context.applicationContext, messengerToken, dispatchers)
            // The chat's screens load their Koin modules (ChatFragment's chatModule) into this one.
            if (GlobalContext.getOrNull() == null) startKoin { }
        }
    }

    /** The chat identifies the user by this name and email from the next socket on. */
    @JvmStatic
    fun updateUserCredentials(name: String, email: String) {
        val chat = component
        chat.authRepository.saveIdentity(name, email)
        chat.socketComponent.identity = name to email
        if (chat.sessionStarter.connectionState.value == RequestState.SUCCEED) {
            chat.socketComponent.send(WsEventDto.IdentifyMe(payload = WsEventDto.IdentifyMe.Payload("claimed", name, email)))
        }
    }

    /** Forgets the user and the chat session (logout); the next chat starts anonymous. */
    @JvmStatic
    fun clearUserCredentials() {
        val chat = chat ?: return
        chat.authRepository.clear()
        chat.socketComponent.identity = null
        synchronized(this) {
            chat.close()
            val context = chat.context
            this.chat = Chat(context, chat.messengerToken, chat.dispatchers)
        }
    }

    /** Connects the chat and shows its home screen. */
    @JvmStatic
    fun openMessenger(activity: Activity) {
        component.connect()
        activity.startActivity(Intent().setClassName(activity, HOME_ACTIVITY))
    }

    /** The chat's JSON: the websocket events by their "type", payloads by "type", senders by "from". */
    internal fun buildMoshi(): Moshi = Moshi.Builder()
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
}
