package com.belretec.messenger.support

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.belretec.messenger.DixaMessenger
import com.belretec.messenger.ui.home.DixaMessengerHomeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.support.SupportActivity
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ChatServer
import java.time.Duration

/** The chat's front page, opened as the support screen opens the chat, lists the stand-in's conversations. */
@RunWith(RobolectricTestRunner::class)
class FrontChatFragmentTest {

    private val chat = ChatClients(ChatServer())

    @Before
    fun setUp() {
        chat.seedMessenger("mt-frontpage")
        DixaMessenger.init(ApplicationProvider.getApplicationContext(), "mt-frontpage")
    }

    @After
    fun tearDown() {
        DixaMessenger.component.close()
        chat.shutdown()
    }

    @Test
    fun openingTheChatShowsTheSessionsConversations() = runBlocking {
        PreferenceStore.putPref("""{"id":7,"firstname":"Ana","lastname":"Lind","email":"ana@example.com","is_guest":false}""", "pref_user_profile")
        val support = Robolectric.buildActivity(SupportActivity::class.java).setup().get()
        SupportUtils.openMessengerForUser(support)
        val intent = shadowOf(support).nextStartedActivity
        DixaMessenger.component.connect()
        withTimeout(10_000) {
            DixaMessenger.component.sessionStarter.connectionState.filter { it == RequestState.SUCCEED }.first()
        }
        val first = DixaMessenger.component.chatRepository.startConversation("Hello")
        DixaMessenger.component.chatRepository.startConversation("Where is my order?")
        chat.admin("_stub/agent-message", """{"conversation_id":"$first","agent":{"id":"a-1","name":"Mia"},"text":"Hi, Mia here"}""")

        val activity = Robolectric.buildActivity(DixaMessengerHomeActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewBoardItem)
        val deadline = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

        val rows = (0 until list.childCount).map { index ->
            val row = list.getChildAt(index)
            row.findViewById<TextView>(R.id.textViewConversationTitle).text.toString() to
                row.findViewById<TextView>(R.id.textViewConversationLastMessage).text.toString()
        }
        // The agent's conversation shows the agent and the agent's message; the other, the organisation and the user's.
        assertEquals(setOf("Mia" to "Hi, Mia here", "Norrifen Care" to "Where is my order?"), rows.toSet())
        // Connected: a new conversation can be started.
        assertTrue(activity.findViewById<android.view.View>(R.id.okButton).isEnabled)
    }
}
