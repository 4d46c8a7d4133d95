/*
 * Opens the chat's home the way the support screen does and checks its navigation and identity
 * against a ChatServer wrapped in ChatClients. The messenger is initialised with "mt-home" before
 * each test and closed after. ChatRoute.openFromSupport yields the intent, the activity is built
 * from it, and ChatRoute.host finds the host fragment whose router's navigator lists the screens.
 * A conversationId extra puts a ConversationEntry over Home, and later intents reach the same
 * host. A recreation restores the back stack without pushing the conversation again.
 */
package com.belretec.messenger.ui.home

import android.content.Intent
import android.os.Looper
import com.belretec.messenger.DixaMessenger
import com.belretec.messenger.support.ChatClients
import com.belretec.messenger.support.ChatRoute
import com.belretec.messenger.support.ConversationEntry
import com.belretec.messenger.support.ConversationParams
import com.belretec.messenger.support.Home
import com.belretec.messenger.support.awaitSession
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ChatServer

/** The chat's home opened as the support screen opens it (SupportUtils.openMessengerForUser), against stubs.ChatServer. */
@RunWith(RobolectricTestRunner::class)
class DixaMessengerHomeActivityTest {

    /**
     * JUnit makes a new instance per test, so each test gets a fresh server and clients.
     */
    private val chat = ChatClients(ChatServer())

    @Before
    fun setUp() = chat.initMessenger("mt-home")

    @After
    fun tearDown() = chat.close()

    @Test
    fun openMessengerShowsTheHostWithHomeOnAConnectedSession() = runBlocking {
        val intent = ChatRoute.openFromSupport()
        assertEquals(DixaMessengerHomeActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(DixaMessengerHomeActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val host = ChatRoute.host(activity)
        assertTrue(host.isResumed)
        val navigator = host.conversationEventHandler.router.navigator!!
        assertEquals(listOf(Home), navigator.screens)
        // The session the home shows is the stand-in's.
        awaitSession(connect = false)
        // Once the session is awaited without connecting, the auth repository holds a token and
        // the identity pair of full name and email.
        assertNotNull(DixaMessenger.component.authRepository.sessionToken())
        assertEquals("Ana Lind" to "ana@example.com", DixaMessenger.component.authRepository.identity())
    }

    @Test
    fun aGuestIsIdentifiedByTheUserIdWithoutAnEmail() {
        ChatRoute.openFromSupport("""{"id":7,"firstname":"Ana","lastname":"Lind","email":"ana@example.com","is_guest":true}""")
        // For a guest, the identity is built from the user id with the "lma_user_id:" prefix and
        // "email_unknown", even though the JSON has an email.
        assertEquals("lma_user_id:7" to "email_unknown", DixaMessenger.component.authRepository.identity())
    }

    @Test
    fun aConversationIdOpensThatConversationOverHome() = runBlocking {
        val intent = ChatRoute.openFromSupport()
        awaitSession()
        // The conversation is started on the server first, so the extra names one that exists.
        val id = DixaMessenger.component.chatRepository.startConversation("Hello")

        val controller = Robolectric.buildActivity(DixaMessengerHomeActivity::class.java, intent.putExtra("conversationId", id)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Home, ConversationEntry(ConversationParams(id))), ChatRoute.host(controller.get()).conversationEventHandler.router.navigator!!.screens)

        // A later intent with another conversation goes to the same host.
        controller.newIntent(Intent().putExtra("conversationId", "c-2"))
        // newIntent delivers the intent to the existing activity, and the new conversation ends up
        // on top of the same navigator's screens.
        assertEquals(ConversationEntry(ConversationParams("c-2")), ChatRoute.host(controller.get()).conversationEventHandler.router.navigator!!.screens.last())
    }

    @Test
    fun aConversationIdOpensThatConversationOnceAcrossARecreation() = runBlocking {
        val intent = ChatRoute.openFromSupport()
        awaitSession()
        val id = DixaMessenger.component.chatRepository.startConversation("Hello")
        val controller = Robolectric.buildActivity(DixaMessengerHomeActivity::class.java, intent.putExtra("conversationId", id)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The back stack count after the first open is the baseline. If the recreation replayed
        // the extra and pushed the conversation again, the count would grow.
        val stack = ChatRoute.host(controller.get()).childFragmentManager.backStackEntryCount

        // A rotation restores the host as it was: the conversation is not pushed a second time.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(stack, ChatRoute.host(controller.get()).childFragmentManager.backStackEntryCount)
    }
}
