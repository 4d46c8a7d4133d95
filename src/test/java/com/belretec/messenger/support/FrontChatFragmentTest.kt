package com.belretec.messenger.support

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belretec.messenger.DixaMessenger
import com.norrifen.app.android.lillydoonamesfinderapp.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.ChatServer

/** The chat's front page, opened as the support screen opens the chat, lists the stand-in's conversations. */
@RunWith(RobolectricTestRunner::class)
class FrontChatFragmentTest {

    private val chat = ChatClients(ChatServer())

    @Before
    fun setUp() = chat.initMessenger("mt-frontpage")

    @After
    fun tearDown() = chat.close()

    @Test
    fun openingTheChatShowsTheSessionsConversations() = runBlocking {
        val activity = ChatRoute.openHome {
            val first = DixaMessenger.component.chatRepository.startConversation("Hello")
            DixaMessenger.component.chatRepository.startConversation("Where is my order?")
            chat.admin("_stub/agent-message", """{"conversation_id":"$first","agent":{"id":"a-1","name":"Mia"},"text":"Hi, Mia here"}""")
        }.get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewBoardItem)
        idleUntil { (list.adapter?.itemCount ?: 0) >= 2 }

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
