/*
 * Robolectric tests that reach the conversation screen the way the app does, through
 * ChatRoute.openHome and then a tap on the first row of the conversation list. setUp gives each
 * test a fresh messenger from ChatClients, and tearDown closes it. Conversations and agent
 * messages are put in place inside openHome's ready block, which runs after the session wait and
 * before the home activity is built, so the screen loads them on its first fetch. After each click
 * the main looper is idled so that queued navigation runs before views are read.
 */
package com.belretec.messenger.support

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belretec.messenger.DixaMessenger
import com.belretec.messenger.ofs.MessageModel
import com.norrifen.app.android.lillydoonamesfinderapp.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ChatServer

/**
 * The conversation screen, opened as the program opens it (support screen -> the chat's front page ->
 * a conversation's row), shows the stand-in's messages in order, sends the user's message to it and
 * shows an agent's message pushed over the socket; its X returns to the conversation list, as the system back does.
 */
@RunWith(RobolectricTestRunner::class)
class ChatFragmentTest {

    private val chat = ChatClients(ChatServer())

    @Before
    fun setUp() = chat.initMessenger("mt-conversation")

    @After
    fun tearDown() = chat.close()

    /**
     * Waits until the adapter holds at least count items, then reads the message text of every row
     * currently attached as a child. The result can be longer than count, so a stray extra message
     * makes the whole-list assertions fail.
     */
    private fun RecyclerView.awaitRows(count: Int): List<String> {
        idleUntil { (adapter?.itemCount ?: 0) >= count }
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.textViewMessage).text.toString() }
    }

    @Test
    fun aConversationOpenedFromTheFrontPageShowsSendsAndReceivesMessagesInOrder() = runBlocking {
        val repository = DixaMessenger.component.chatRepository
        var id = ""
        val activity = ChatRoute.openHome(connect = false) {
            id = repository.startConversation("My parcel is late")
            // Pushed before the activity is built, so the agent's reply is already part of the
            // conversation when the screen loads it.
            chat.admin("_stub/agent-message", """{"conversation_id":"$id","agent":{"id":"a-1","name":"Mia"},"text":"Let me check"}""")
        }.get()
        val conversations = activity.findViewById<RecyclerView>(R.id.recyclerViewBoardItem)
        idleUntil { conversations.childCount >= 1 }
        conversations.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val messages = activity.findViewById<RecyclerView>(R.id.messagesRecyclerView)
        assertEquals(listOf("My parcel is late", "Let me check"), messages.awaitRows(2))

        activity.findViewById<EditText>(R.id.messageInput).setText("Thank you")
        // performClick returns true only when a click listener handled the click, so this also
        // checks that the send button is wired.
        assertTrue(activity.findViewById<android.view.View>(R.id.sendButton).performClick())
        assertEquals(listOf("My parcel is late", "Let me check", "Thank you"), messages.awaitRows(3))
        // Delivered: the stand-in keeps it after the others.
        assertEquals(
            listOf("My parcel is late", "Let me check", "Thank you"),
            repository.messages(id).map { (it as MessageModel.Message.Text).text },
        )

        // Pushed while the screen is open, so the fourth row can only come from the live socket,
        // and last() checks that it is appended below the user's reply.
        chat.admin("_stub/agent-message", """{"conversation_id":"$id","agent":{"id":"a-1","name":"Mia"},"text":"It arrives tomorrow"}""")
        assertEquals("It arrives tomorrow", messages.awaitRows(4).last())
    }

    @Test
    fun theConversationsXReturnsToTheConversationList() = runBlocking {
        val activity = ChatRoute.openHome(connect = false) { DixaMessenger.component.chatRepository.startConversation("My parcel is late") }.get()
        // A lambda rather than a value, so each call looks the list up again in the current view
        // tree, both before and after the conversation screen is closed.
        val conversations = { activity.findViewById<RecyclerView>(R.id.recyclerViewBoardItem) }
        idleUntil { conversations().childCount >= 1 }
        conversations().getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless the host holds exactly one ChatFragment, so a second stacked
        // conversation screen would also fail the test.
        val close = ChatRoute.host(activity).childFragmentManager.fragments.single { it is ChatFragment }.requireView().findViewById<android.view.View>(R.id.closeButton)
        idleUntil { close.isShown }
        assertTrue(close.isShown)

        close.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Elvis binds tighter than >=, so a missing list counts as zero rows and the wait goes on.
        idleUntil { conversations()?.childCount ?: 0 >= 1 }
        assertEquals("My parcel is late", conversations().getChildAt(0).findViewById<TextView>(R.id.textViewConversationLastMessage).text.toString())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun anAwayAgentsInfoNamesTheAgentInTheToolbar() {
        val activity = ChatRoute.openHome(connect = false).get()
        val agent = SupportAgentInfo("a-1", "Mia", "https://chat.example/agents/mia.png", isAway = true, isAgentAssigned = true)
        // The fragment gets the agent only through its "agent" argument, so no conversation needs
        // to exist on the server.
        val chat = ChatFragment().apply { arguments = Bundle().apply { putSerializable("agent", agent) } }
        ChatRoute.host(activity).childFragmentManager.beginTransaction().replace(R.id.dixaHostFragment, chat).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Mia", chat.requireView().findViewById<TextView>(R.id.titleTextView).text.toString())
        assertEquals(activity.getString(R.string.dixa_toolbar_agent_away), chat.requireView().findViewById<TextView>(R.id.subtitleTextView).text.toString())
    }

    @Test
    fun aConversationReturnedToFromAnotherOpenedByItsIdShowsItsMessagesAgain() = runBlocking {
        val repository = DixaMessenger.component.chatRepository
        val home = ChatRoute.openHome(connect = false) { repository.startConversation("My parcel is late") }
        val activity = home.get()
        val conversations = activity.findViewById<RecyclerView>(R.id.recyclerViewBoardItem)
        idleUntil { conversations.childCount >= 1 }
        conversations.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<RecyclerView>(R.id.messagesRecyclerView).awaitRows(1)

        // Another conversation's id arrives (a tapped push message); back returns to the first one's screen.
        val other = repository.startConversation("Where is my refund")
        // Delivered to the already running activity through onNewIntent, not by starting a new
        // one.
        home.newIntent(Intent().putExtra("conversationId", other))
        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one row, the first conversation's own message, so the second conversation's text
        // must not linger in the list.
        assertEquals(listOf("My parcel is late"), activity.findViewById<RecyclerView>(R.id.messagesRecyclerView).awaitRows(1))
    }
}
