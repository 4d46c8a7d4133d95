/*
 * Robolectric tests that build ChatViewModel straight from the messenger's component and drive it
 * without a screen. The watch coroutine runs on a scope of its own, which tearDown cancels before
 * closing the messenger, so no watcher outlives it. Message lists are read after idling the main
 * looper. Counts are awaited by polling, because sends, socket pushes and reconnects finish on
 * other threads.
 */
package com.belretec.messenger.support

import android.os.Looper
import com.belretec.messenger.DixaMessenger
import com.belretec.messenger.ofs.MessageModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ChatServer

/** The conversation's model against stubs.ChatServer: sent and pushed messages show in order, across a lost socket. */
@RunWith(RobolectricTestRunner::class)
class ChatViewModelTest {

    private val chat = ChatClients(ChatServer())
    /**
     * SupervisorJob keeps one failing child from cancelling the others, and Dispatchers.IO keeps
     * the watcher off the runBlocking thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun setUp() = chat.initMessenger("mt-chat")

    @After
    fun tearDown() {
        scope.cancel()
        chat.close()
    }

    private fun viewModel(conversationId: String?): ChatViewModel {
        val component = DixaMessenger.component
        return ChatViewModel(
            conversationId, component.chatRepository, component.sessionStarter, component.settingsRepository,
            { component.connect() }, Dispatchers.IO,
        )
    }

    /**
     * Idles the main looper first so that values posted to messages are applied before reading.
     * The cast fails on any message that is not text.
     */
    private fun ChatViewModel.texts(): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        return messages.value.orEmpty().map { (it as MessageModel.Message.Text).text }
    }

    /**
     * Polls every 20 ms for up to 10 seconds, about 500 reads, and returns whatever is there at
     * the deadline. A shortfall therefore shows up as a list mismatch rather than a timeout.
     */
    private fun ChatViewModel.awaitTexts(count: Int): List<String> {
        val deadline = System.currentTimeMillis() + 10_000
        while (texts().size < count && System.currentTimeMillis() < deadline) Thread.sleep(20)
        return texts()
    }

    @Test
    fun messagesSentAndAnAgentsReplyShowInOrderAsTheServerKeepsThem() = runBlocking {
        val viewModel = viewModel(null)
        withTimeout(10_000) {
            viewModel.startConversation(null)
            viewModel.loadConversation()
        }
        scope.launch { viewModel.watchConversation() }

        viewModel.sendMessage("Hello").join()
        // Read after the first send and before the push, which needs the id. checkNotNull fails
        // the test if the model has no id by then.
        val id = checkNotNull(viewModel.conversationState.value?.conversationId)
        viewModel.sendMessage("Where is my order?").join()
        chat.admin("_stub/agent-message", """{"conversation_id":"$id","agent":{"id":"a-1","name":"Mia"},"text":"On its way"}""")

        val expected = listOf("Hello", "Where is my order?", "On its way")
        assertEquals(expected, viewModel.awaitTexts(3))
        // The agent who answered is the toolbar's agent (its own socket event, which may come after the message).
        assertEquals("Mia", withTimeout(10_000) { viewModel.agentState.first { it != null } }?.name)
        // The server holds the same messages in the same order: a screen opened later shows them so.
        val reopened = viewModel(id)
        withTimeout(10_000) { reopened.loadConversation() }
        assertEquals(expected, reopened.awaitTexts(3))
    }

    @Test
    fun afterALostSocketTheChatReconnectsAndMessagesStillArrive() = runBlocking {
        val starter = DixaMessenger.component.sessionStarter
        val viewModel = viewModel(null)
        withTimeout(10_000) {
            viewModel.startConversation(null)
            viewModel.loadConversation()
        }
        scope.launch { viewModel.watchConversation() }
        viewModel.sendMessage("Before").join()
        val id = checkNotNull(viewModel.conversationState.value?.conversationId)

        // The reply counts one dropped socket, so exactly one was open when the drop came.
        assertEquals("""{"dropped":1}""", chat.admin("_stub/drop-sockets", "{}"))
        withTimeout(10_000) {
            // Both waits are needed: the first sees the drop take effect, and without it the
            // second could pass at once on the SUCCEED held from before the drop.
            starter.connectionState.first { it != RequestState.SUCCEED }
            starter.connectionState.first { it == RequestState.SUCCEED }
        }
        viewModel.sendMessage("After").join()
        chat.admin("_stub/agent-message", """{"conversation_id":"$id","agent":{"id":"a-2","name":"Leo"},"text":"Still here"}""")

        assertEquals(listOf("Before", "After", "Still here"), viewModel.awaitTexts(3))
    }
}
