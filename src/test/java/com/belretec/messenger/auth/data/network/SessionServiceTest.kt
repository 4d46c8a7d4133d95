/*
 * Calls SessionService, SettingsService and FrontPageService directly through ChatClients'
 * Retrofit client against a ChatServer, without the messenger's own startup. The token from
 * getSessionToken is passed to getAllConversations, and a second getSessionToken call that carries
 * that token gets the same token back. A messenger token the server does not know must fail with
 * HTTP 401.
 */
package com.belretec.messenger.auth.data.network

import com.belretec.messenger.auth.data.entity.SessionTokenRequestDto
import com.belretec.messenger.frontpage.data.network.FrontPageService
import com.belretec.messenger.settings.data.network.SettingsService
import com.belretec.messenger.support.ChatClients
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.HttpException
import retrofit2.create
import stubs.ChatServer

/** Opening a chat session and reading what the server holds, through the chat's Retrofit client. */
class SessionServiceTest {

    private val server = ChatServer()
    private val chat = ChatClients(server)

    @After
    fun stop() = chat.shutdown()

    @Test
    fun sessionOpensAndServicesReturnWhatTheServerHolds() = runBlocking {
        // Seeds mt-1's settings on the server; the assertions below read them back: a German
        // title, the locales de and en, and a white background.
        chat.seedMessenger("mt-1")

        val session = chat.retrofit.create<SessionService>().getSessionToken(SessionTokenRequestDto("mt-1", null, null))
        val settings = chat.retrofit.create<SettingsService>().getMessengerSettings("mt-1")
        // The new session's token is what getAllConversations is called with; a fresh session has
        // no open or previous conversations.
        val state = chat.retrofit.create<FrontPageService>().getAllConversations(session.token)

        assertTrue(session.token.isNotBlank())
        assertEquals(mapOf("de" to "Hallo"), settings.general.title)
        assertEquals(listOf("de", "en"), settings.general.availableLocales)
        assertEquals("#FFFFFF", settings.style.theme.background)
        assertTrue(state.openConversations.isEmpty() && state.previousConversations.isEmpty())
        // The same messenger's previous session is kept.
        assertEquals(session.token, chat.retrofit.create<SessionService>()
            .getSessionToken(SessionTokenRequestDto("mt-1", session.token, null)).token)
    }

    @Test
    fun unknownMessengerTokenFailsWith401() = runBlocking {
        try {
            chat.retrofit.create<SessionService>().getSessionToken(SessionTokenRequestDto("nobody", null, null))
            // This line runs only if the call returned normally; Retrofit throws HttpException for
            // a non-2xx status, which the catch checks.
            fail("a session opened for an unknown messenger token")
        } catch (e: HttpException) {
            assertEquals(401, e.code())
        }
    }
}
