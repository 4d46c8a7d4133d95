package com.belretec.messenger.ui.home

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.belretec.messenger.DixaMessenger
import com.belretec.messenger.support.ChatClients
import com.belretec.messenger.support.ConversationEntry
import com.belretec.messenger.support.ConversationParams
import com.belretec.messenger.support.DixaHostFragment
import com.belretec.messenger.support.Home
import com.belretec.messenger.support.PreferenceStore
import com.belretec.messenger.support.RequestState
import com.belretec.messenger.support.SupportUtils
import com.norrifen.app.android.lillydoonamesfinderapp.activities.support.SupportActivity
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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

    private val chat = ChatClients(ChatServer())

    @Before
    fun setUp() {
        chat.seedMessenger("mt-home")
        DixaMessenger.init(ApplicationProvider.getApplicationContext(), "mt-home")
    }

    @After
    fun tearDown() {
        DixaMessenger.component.close()
        chat.shutdown()
    }

    private fun openFromSupport(profile: String = SIGNED_IN): Intent {
        PreferenceStore.putPref(profile, "pref_user_profile")
        val support = Robolectric.buildActivity(SupportActivity::class.java).setup().get()
        SupportUtils.openMessengerForUser(support)
        return shadowOf(support).nextStartedActivity
    }

    private fun host(activity: DixaMessengerHomeActivity) =
        activity.supportFragmentManager.findFragmentByTag(DixaHostFragment::class.java.name) as DixaHostFragment

    @Test
    fun openMessengerShowsTheHostWithHomeOnAConnectedSession() = runBlocking {
        val intent = openFromSupport()
        assertEquals(DixaMessengerHomeActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(DixaMessengerHomeActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val host = host(activity)
        assertTrue(host.isResumed)
        val navigator = host.conversationEventHandler.router.navigator!!
        assertEquals(listOf(Home), navigator.screens)
        // The session the home shows is the stand-in's.
        withTimeout(10_000) {
            DixaMessenger.component.sessionStarter.connectionState.filter { it == RequestState.SUCCEED }.first()
        }
        assertNotNull(DixaMessenger.component.authRepository.sessionToken())
        assertEquals("Ana Lind" to "ana@example.com", DixaMessenger.component.authRepository.identity())
    }

    @Test
    fun aGuestIsIdentifiedByTheUserIdWithoutAnEmail() {
        openFromSupport("""{"id":7,"firstname":"Ana","lastname":"Lind","email":"ana@example.com","is_guest":true}""")
        assertEquals("lma_user_id:7" to "email_unknown", DixaMessenger.component.authRepository.identity())
    }

    @Test
    fun aConversationIdOpensThatConversationOverHome() = runBlocking {
        val intent = openFromSupport()
        DixaMessenger.component.connect()
        withTimeout(10_000) {
            DixaMessenger.component.sessionStarter.connectionState.filter { it == RequestState.SUCCEED }.first()
        }
        val id = DixaMessenger.component.chatRepository.startConversation("Hello")

        val controller = Robolectric.buildActivity(DixaMessengerHomeActivity::class.java, intent.putExtra("conversationId", id)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Home, ConversationEntry(ConversationParams(id))), host(controller.get()).conversationEventHandler.router.navigator!!.screens)

        // A later intent with another conversation goes to the same host.
        controller.newIntent(Intent().putExtra("conversationId", "c-2"))
        assertEquals(ConversationEntry(ConversationParams("c-2")), host(controller.get()).conversationEventHandler.router.navigator!!.screens.last())
    }

    private companion object {
        const val SIGNED_IN = """{"id":7,"firstname":"Ana","lastname":"Lind","email":"ana@example.com","is_guest":false}"""
    }
}
