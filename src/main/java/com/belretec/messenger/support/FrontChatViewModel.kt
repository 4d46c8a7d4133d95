package com.belretec.messenger.support

import android.graphics.Color
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.belretec.messenger.DixaMessenger
import com.belretec.messenger.frontpage.data.entity.ConversationDto
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

/**
 * What the front page shows (missing from the first commit; written from FrontChatFragment, which
 * names it FrontPageUiState): loading, the session's conversations, or a failed load.
 */
sealed class FrontPageUiState {
    object Loading : FrontPageUiState()

    data class Loaded(
        val openConversations: List<ConversationDto>,
        val previousConversations: List<ConversationDto>,
    ) : FrontPageUiState()

    data class Failed(val error: Throwable) : FrontPageUiState()
}

/** What the front page's buttons ask the host for. */
enum class FrontPageCommand { BACK, SETTINGS, CONVERSATIONS }

/** The front page's colours, top and bottom of its gradient. */
data class FrontPageSettings(val colors: Pair<Int, Int>)

/**
 * The chat's front page model (missing from the first commit; written from FrontChatFragment, its
 * caller): the brand's logo and colours from the stored settings, the session's conversations
 * (loaded on each [refresh] once the session is connected), and the session's connection state.
 */
internal class FrontChatViewModel(
    private val frontPageRepository: FrontPageRepository,
    private val sessionStarter: SocketSessionStarter,
    settingsRepository: SettingsRepository,
) : ViewModel() {

    /** The refresh running while the front page is in the foreground. */
    var refreshJob: Job? = null

    /** The brand's logo address; empty for the bundled logo. */
    val logoIcon: String = settingsRepository.preferences.sharedPreferences
        .getString("dixa_messenger_brand_logo", null).orEmpty()

    val settings: FrontPageSettings = settingsRepository.preferences.sharedPreferences
        .getString("dixa_messenger_theme", null)
        .let { theme -> runCatching { Color.parseColor(theme) }.getOrDefault(DEFAULT_COLOR) }
        .let { color -> FrontPageSettings(color to color) }

    private val _timeline = MutableStateFlow<FrontPageUiState>(FrontPageUiState.Loading)
    val timeline: StateFlow<FrontPageUiState> = _timeline.asStateFlow()

    val connectionState: StateFlow<RequestState> = sessionStarter.connectionState

    /** The buttons' requests, for the host. */
    val commands = MutableSharedFlow<FrontPageCommand>(extraBufferCapacity = 1)

    /** Waits for the session, then loads its open and previous conversations. */
    suspend fun refresh() {
        sessionStarter.connectionState.first { it == RequestState.SUCCEED }
        _timeline.value = try {
            val conversations = frontPageRepository.getAllConversations()
            FrontPageUiState.Loaded(conversations.openConversations, conversations.previousConversations)
        } catch (error: Exception) {
            if (error is kotlinx.coroutines.CancellationException) throw error
            MessengerLogger.log("Failed to fetch data for the front page. Error = ", Log.ERROR, error)
            FrontPageUiState.Failed(error)
        }
    }

    fun openSettings(fromConversation: Boolean) {
        commands.tryEmit(FrontPageCommand.SETTINGS)
    }

    fun goBack() {
        commands.tryEmit(FrontPageCommand.BACK)
    }

    fun openConversations() {
        commands.tryEmit(FrontPageCommand.CONVERSATIONS)
    }

    companion object {
        private val DEFAULT_COLOR = Color.parseColor("#3D3D3D")

        /** Builds the model from the chat's component (DixaMessenger.init). */
        val Factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val chat = DixaMessenger.component
                return FrontChatViewModel(chat.frontPageRepository, chat.sessionStarter, chat.settingsRepository) as T
            }
        }
    }
}
