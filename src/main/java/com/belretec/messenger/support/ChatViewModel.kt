package com.belretec.messenger.support

import android.graphics.Color
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belretec.messenger.DixaMessenger
import com.belretec.messenger.network.entity.event.WsEventDto
import com.belretec.messenger.ofs.IdGenerator
import com.belretec.messenger.ofs.MessageModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.context.GlobalContext

/** The chat's two theme colours (its gradient's top and bottom). */
data class ThemeColors(val colorPair: Pair<Int, Int>)

/**
 * The conversation screen's model (missing from the first commit; written from ChatFragment, its
 * caller): [loadConversation] shows the conversation's messages as the server keeps them, in order;
 * [startConversation] connects the chat's session; [watchConversation] adds the messages that arrive
 * over the socket while the screen is in front (a lost socket is opened again by the session, so the
 * watch goes on across it); [sendMessage] sends the user's text (starting the conversation with it
 * when there is none yet) and shows it in order once the server has taken it.
 */
class ChatViewModel internal constructor(
    conversationId: String?,
    private val repository: ChatRepository,
    private val sessionStarter: SocketSessionStarter,
    settingsRepository: SettingsRepository,
    private val connect: () -> Unit,
    val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Built by the fragment's default factory from its arguments ("conversationId"); the
     * repository comes from the chat's Koin module (chatModule, loaded by the fragment), the rest
     * from the chat's component (DixaMessenger.init).
     */
    constructor(handle: SavedStateHandle) : this(
        handle.get<String>("conversationId"),
        GlobalContext.get().get(),
        DixaMessenger.component.sessionStarter,
        DixaMessenger.component.settingsRepository,
        { DixaMessenger.component.connect() },
        DixaMessenger.component.dispatchers.io,
    )

    /** The load started in onCreate. */
    var initJob: Job? = null

    /** The socket watch running while the screen is resumed. */
    var watchJob: Job? = null

    /** The conversation the screen shows; null until it is loaded and has an id (a new one gets its id from its first message). */
    private val _conversationState = MutableStateFlow<ConversationState?>(null)
    val conversationState: StateFlow<ConversationState?> = _conversationState

    /** Whether [loadConversation] has finished (a new conversation shows its empty screen without a state). */
    private val _loaded = MutableStateFlow(false)
    val loaded: StateFlow<Boolean> = _loaded

    private val shown = ArrayList<MessageModel.Message>()
    private val shownLock = Mutex()
    private val _messages = MutableLiveData<List<MessageModel.Message>>(emptyList())
    val messages: LiveData<List<MessageModel.Message>> = _messages

    val connectionState: StateFlow<RequestState> = sessionStarter.connectionState

    /** The toolbar's agent; null until an agent is assigned to the conversation while the screen watches it. */
    val agentState = MutableStateFlow<AgentPhotoUrlState?>(null)

    /** The organisation's default agents that the toolbar shows before one is assigned. */
    val defaultAgents = MutableStateFlow<List<AgentInfo>>(emptyList())

    /** The dialog the screen shows; null for none. */
    val openedDialog = MutableStateFlow<ChatDialog?>(null)

    /** Attachments the user opens (their addresses). */
    val openFileEvents = MutableSharedFlow<Uri>(extraBufferCapacity = 1)

    val themeColors: ThemeColors = settingsRepository.preferences.sharedPreferences
        .getString("dixa_messenger_theme", null)
        .let { theme -> runCatching { Color.parseColor(theme) }.getOrDefault(DEFAULT_COLOR) }
        .let { color -> ThemeColors(color to color) }

    /** The conversation's id, known before the state is (from the arguments, or once started). */
    private var pendingId: String? = conversationId

    /** Waits for the session, then shows the conversation's messages as the server keeps them. */
    suspend fun loadConversation() {
        val id = pendingId
        sessionStarter.connectionState.first { it == RequestState.SUCCEED }
        if (id != null) {
            try {
                val history = repository.messages(id)
                shownLock.withLock { history.forEach { addLocked(it) } }
            } catch (error: Exception) {
                if (error is kotlinx.coroutines.CancellationException) throw error
                MessengerLogger.log("Failed to load the conversation $id. Error = ", Log.ERROR, error)
            }
        }
        if (id != null) _conversationState.value = stateOf(id)
        _loaded.value = true
    }

    /** Connects the chat's session (once; a no-op while it is connected or connecting). */
    suspend fun startConversation(agentId: String?) {
        connect()
        sessionStarter.connectionState.first { it == RequestState.SUCCEED }
    }

    /**
     * Shows each message of this conversation that arrives over the socket, and the agent assigned
     * to it (an agent without a photo shows as the unassigned button does, on the chat's colour), until cancelled.
     */
    suspend fun watchConversation(): Unit = coroutineScope {
        launch {
            repository.socketComponent.observeEvents().filterIsInstance<SocketEvent.Received>().collect { received ->
                val assigned = (received.event as? WsEventDto.AgentAssigned)?.payload ?: return@collect
                if (assigned.conversationId != currentId()) return@collect
                val photo = assigned.avatarUrl?.let { AgentPhotoUrlState.UrlExist(it) }
                    ?: AgentPhotoUrlState.Unassigned(themeColors.colorPair.first)
                agentState.value = AgentPhotoUrlState(assigned.name, photo)
            }
        }
        repository.incomingMessages().collect { message ->
            if (message.conversationId == currentId()) shownLock.withLock { addLocked(message) }
        }
    }

    /**
     * Sends [text]: the first message of a new conversation starts it. The message shows once the
     * server has taken it (a refused or unanswered send shows nothing and is logged).
     */
    fun sendMessage(text: String): Job = viewModelScope.launch(dispatcher) {
        if (text.isBlank()) return@launch
        try {
            val id = currentId()
            if (id == null) {
                val started = repository.startConversation(text)
                pendingId = started
                _conversationState.value = stateOf(started)
                val history = repository.messages(started)
                shownLock.withLock { history.forEach { addLocked(it) } }
            } else {
                val messageId = IdGenerator.generate()
                val message = MessageModel.Message.Text(messageId, id, MessageModel.Message.Sender.User, text, null, null)
                repository.sendMessage(messageId, message)
                shownLock.withLock { addLocked(message) }
            }
        } catch (error: Exception) {
            if (error is kotlinx.coroutines.CancellationException) throw error
            MessengerLogger.log("Failed to send the message. Error = ", Log.ERROR, error)
        }
    }

    /** Uploads the picked file ([size] bytes; 0 when unknown) and sends it as the user's message in this conversation. */
    fun sendFile(uri: Uri, contentType: String, size: Long = 0L): Job = viewModelScope.launch(dispatcher) {
        val id = currentId() ?: return@launch
        try {
            val name = uri.lastPathSegment ?: "file"
            val preSigned = repository.getPreSignedUrl(name, contentType)
            val attachmentId = repository.uploadAttachment(preSigned.url, preSigned.fields, uri, contentType)
            repository.sendAttachment(id, IdGenerator.generate(), preSigned.url + "/" + attachmentId, name, contentType, size, attachmentId)
            shownLock.withLock { repository.messages(id).forEach { addLocked(it) } }
        } catch (error: Exception) {
            if (error is kotlinx.coroutines.CancellationException) throw error
            MessengerLogger.log("Failed to send the file. Error = ", Log.ERROR, error)
        }
    }

    fun openFile(url: String) {
        openFileEvents.tryEmit(Uri.parse(url))
    }

    fun openDialog(dialog: ChatDialog?) {
        openedDialog.value = dialog
    }

    /** The state of the open conversation [id]; its messages are in [messages], its agent in [agentState]. */
    private fun stateOf(id: String) =
        ConversationState(id, emptyList<MessageModel.Message>(), null, null, emptyMap<String, Any>(), ConversationStage.OPEN, true, 0)

    private fun currentId(): String? = _conversationState.value?.conversationId ?: pendingId

    /** Adds [message] after those shown unless it is shown already (an echo or a reload). */
    private fun addLocked(message: MessageModel.Message) {
        if (shown.any { it.messageId == message.messageId }) return
        shown.add(message)
        _messages.postValue(ArrayList(shown))
    }

    private companion object {
        val DEFAULT_COLOR = Color.parseColor("#3D3D3D")
    }
}
