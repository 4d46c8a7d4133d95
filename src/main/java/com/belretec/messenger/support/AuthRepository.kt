package com.belretec.messenger.support

import android.content.SharedPreferences
import com.belretec.messenger.auth.data.entity.SessionTokenRequestDto
import com.belretec.messenger.auth.data.network.SessionService
import kotlinx.coroutines.CancellationException

/**
 * The chat's session (missing from the first commit; written from its callers: SocketSessionStarter
 * calls fetchNewChatPathId, KnowledgeBaseRepository sessionToken, ChatConversationManager
 * saveIdentity). DefinitionFactory case 17 builds it from the SessionService, the chat's
 * preferences and the push-token store; here the preferences are passed as SharedPreferences and
 * the messenger token the app was set up with (DixaMessenger.init) comes with them.
 */
internal class AuthRepository(
    private val service: SessionService,
    private val preferences: SharedPreferences,
    private val messengerToken: String,
) {

    /** The session token last given by the server; null before the first session. */
    fun sessionToken(): String? = preferences.getString(SESSION_TOKEN_KEY, null)

    /**
     * Opens the chat session and keeps its token: the previous token is sent along, so the server
     * keeps the same session (and its conversations) while it knows it. Null when no session can be
     * had (server unreachable, unknown messenger token).
     */
    suspend fun fetchNewChatPathId(): String? = try {
        service.getSessionToken(SessionTokenRequestDto(messengerToken, sessionToken(), null)).token
            .also { preferences.edit().putString(SESSION_TOKEN_KEY, it).apply() }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }

    fun saveIdentity(name: String, email: String) {
        preferences.edit().putString(NAME_KEY, name).putString(EMAIL_KEY, email).apply()
    }

    /** The saved name and email; null while the user is anonymous. */
    fun identity(): Pair<String, String>? {
        val name = preferences.getString(NAME_KEY, null) ?: return null
        val email = preferences.getString(EMAIL_KEY, null) ?: return null
        return name to email
    }

    /** Forgets the identity and the session, so the next session starts anonymous and new. */
    fun clear() {
        preferences.edit().remove(NAME_KEY).remove(EMAIL_KEY).remove(SESSION_TOKEN_KEY).apply()
    }

    private companion object {
        const val SESSION_TOKEN_KEY = "dixa_messenger_session_token"
        const val NAME_KEY = "dixa_messenger_user_name"
        const val EMAIL_KEY = "dixa_messenger_user_email"
    }
}
