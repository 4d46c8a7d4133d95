package com.belretec.messenger.support

import android.content.ContentResolver
import android.net.Uri
import com.belretec.messenger.chat.data.network.ChatService
import com.belretec.messenger.chat.data.network.FileUploadService
import com.belretec.messenger.chat.domain.entity.PreSignedFile
import com.belretec.messenger.chat.domain.entity.PreSignedUrl
import com.belretec.messenger.network.entity.event.WsEventDto
import com.belretec.messenger.ofs.IdGenerator
import com.belretec.messenger.ofs.MessageModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.time.Instant

/**
 * A conversation's messages (missing from the first commit; written from ChatConversationManager's
 * calls: startConversation(message), sendMessage(messageId, message), fetchEvents(conversationId),
 * `scope`, `api`, `socketComponent`). Commands go over the websocket and each waits for the
 * server's answer (conversation-started, message-sent; a command-execution-failed answer for the
 * same command fails it); the history is read through ChatService, in the order the server keeps.
 * Attachments (ChatConversationManager.requestPreSignedUpload and uploadAttachment) are uploaded to
 * a pre-signed address that FileUploadService asks for, then sent as a message.
 */
internal class ChatRepository(
    @JvmField val api: ChatService,
    @JvmField val socketComponent: SocketComponent,
    private val authRepository: AuthRepository,
    @JvmField val scope: CoroutineScope,
    private val uploads: FileUploadService,
    private val contentResolver: ContentResolver,
) {

    /** Starts a conversation, sends [message] as its first message and returns the conversation's id. */
    suspend fun startConversation(message: String): String {
        val start = WsEventDto.StartConversation(
            payload = WsEventDto.StartConversation.Payload("android", null, Instant.now().toString())
        )
        val started = command(start) { it is WsEventDto.ConversationStarted } as WsEventDto.ConversationStarted
        val conversationId = started.payload.conversationId
        val messageId = IdGenerator.generate()
        sendMessage(
            messageId,
            MessageModel.Message.Text(messageId, conversationId, MessageModel.Message.Sender.User, message, null, null)
        )
        return conversationId
    }

    /** Sends the user's text and returns once the server has taken it (message-sent). */
    suspend fun sendMessage(messageId: String, message: MessageModel.Message.Text) {
        val deliver = WsEventDto.DeliverMessage(
            sender = WsEventDto.DeliverMessage.Sender.User(),
            payload = WsEventDto.DeliverMessage.Payload.Text(
                messageId,
                message.conversationId,
                WsEventDto.DeliverMessage.Payload.Text.Content(message.text, message.contentType),
                message.timestamp ?: Instant.now().toString(),
            ),
        )
        command(deliver) { it is WsEventDto.MessageSent && it.payload.messageId == messageId }
    }

    /** Asks where a file may be uploaded (the address and the form fields that go with the file). */
    suspend fun getPreSignedUrl(fileName: String, contentType: String): PreSignedUrl =
        uploads.createPreSignedUrl(PreSignedFile(checkNotNull(authRepository.sessionToken()) { "No chat session" }, fileName, contentType))

    /**
     * Uploads the file at [uri] with the pre-signed form [fields] and returns the attachment's id,
     * the form's "key" (under which the file is kept at [url]).
     */
    suspend fun uploadAttachment(url: String, fields: Map<String, String>, uri: Uri, contentType: String): String {
        val bytes = checkNotNull(contentResolver.openInputStream(uri)) { "Cannot read $uri" }.use { it.readBytes() }
        val form = HashMap<String, RequestBody>()
        fields.forEach { (name, value) -> form[name] = value.toRequestBody(null) }
        val file = MultipartBody.Part.createFormData("file", uri.lastPathSegment ?: "file", bytes.toRequestBody(contentType.toMediaTypeOrNull()))
        val response = uploads.uploadFile(url, form, file)
        check(response.isSuccessful) { "Upload failed: ${response.code()}" }
        return checkNotNull(fields["key"]) { "The pre-signed form has no key" }
    }

    /** Sends an uploaded file as the user's message, the attachment id as its checksum. */
    suspend fun sendAttachment(
        conversationId: String, messageId: String, url: String, name: String, contentType: String, size: Long, attachmentId: String,
    ) {
        val deliver = WsEventDto.DeliverMessage(
            sender = WsEventDto.DeliverMessage.Sender.User(),
            payload = WsEventDto.DeliverMessage.Payload.Attachment(
                messageId,
                conversationId,
                WsEventDto.DeliverMessage.Payload.Attachment.Content(url, name, contentType, size, attachmentId),
                Instant.now().toString(),
            ),
        )
        command(deliver) { it is WsEventDto.MessageSent && it.payload.messageId == messageId }
    }

    /** The conversation's delivered messages as the server keeps them. */
    suspend fun fetchEvents(conversationId: String): List<WsEventDto.DeliverMessage> =
        api.getConversationState(conversationId, checkNotNull(authRepository.sessionToken()) { "No chat session" }).history

    /** The conversation's messages, oldest first, as the chat shows them. */
    suspend fun messages(conversationId: String): List<MessageModel.Message> =
        fetchEvents(conversationId).mapNotNull { it.toMessage() }

    /** Messages that arrive over the socket (agents' messages and the echoes of the user's). */
    fun incomingMessages(): Flow<MessageModel.Message> = socketComponent.observeEvents()
        .filterIsInstance<SocketEvent.Received>()
        .mapNotNull { (it.event as? WsEventDto.DeliverMessage)?.toMessage() }

    /** Sends [event] and waits for the answer that [isAnswer] picks, or the server's refusal of it. */
    private suspend fun command(event: WsEventDto, isAnswer: (WsEventDto) -> Boolean): WsEventDto = coroutineScope {
        val answer = async(start = CoroutineStart.UNDISPATCHED) {
            socketComponent.observeEvents().filterIsInstance<SocketEvent.Received>().first {
                isAnswer(it.event) ||
                    (it.event is WsEventDto.CommandExecutionFailed && it.event.payload.commandId == event.eventId)
            }.event
        }
        check(socketComponent.send(event)) { "The chat's socket is not open" }
        val received = withTimeout(ANSWER_TIMEOUT_MS) { answer.await() }
        if (received is WsEventDto.CommandExecutionFailed) throw IllegalStateException(received.payload.errorCode)
        received
    }

    private companion object {
        const val ANSWER_TIMEOUT_MS = 10_000L
    }
}
