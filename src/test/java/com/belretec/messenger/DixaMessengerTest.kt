/*
 * Drives the chat end to end through DixaMessenger.component against a ChatServer wrapped by
 * ChatClients. Each test first waits for a session with awaitSession, then uses chatRepository to
 * start a conversation and to send or receive messages. setUp calls initMessenger before each test
 * and tearDown closes the clients after it, so every test starts with a new messenger and server.
 * Agent messages are pushed through the server's admin endpoint and read back as incoming socket
 * messages. The reconnect test polls the sync holder's webSocket and the session starter's
 * connection state until a new socket is up.
 */
package com.belretec.messenger

import com.belretec.messenger.ofs.MessageModel
import com.belretec.messenger.support.ChatClients
import com.belretec.messenger.support.RequestState
import com.belretec.messenger.support.awaitSession
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.ChatServer

/** The chat through its entry: session, socket and conversation against stubs.ChatServer. */
@RunWith(RobolectricTestRunner::class)
class DixaMessengerTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own ChatServer
     * and no server state carries over.
     */
    private val chat = ChatClients(ChatServer())

    @Before
    fun setUp() = chat.initMessenger("mt-1")

    @After
    fun tearDown() = chat.close()

    /**
     * The socket the sync holder holds right now; it is null while none is open, which the
     * reconnect wait counts as not yet reconnected.
     */
    private fun DixaMessenger.Chat.syncHolder() = socketComponent.syncHolder.webSocket

    /**
     * Posts an agent message from agent a-7 into the given conversation through the server's admin
     * endpoint; the text is placed into the JSON unescaped, so it must not contain quotes.
     */
    private fun agentSays(conversationId: String, text: String) = chat.admin(
        "_stub/agent-message",
        """{"conversation_id":"$conversationId","text":"$text","agent":{"id":"a-7","name":"Mia","avatar_url":null}}"""
    )

    @Test
    fun messagesSentInAConversationAreDeliveredAndShownInOrder() = runBlocking {
        awaitSession()
        val repository = DixaMessenger.component.chatRepository

        // startConversation sends the opening text, so the conversation already holds one user
        // message before the loop adds two more.
        val conversationId = repository.startConversation("Hello")
        for (text in listOf("My order is late", "Order 1234")) {
            // One new random id serves both as the send key and as the message's own id.
            val id = java.util.UUID.randomUUID().toString()
            repository.sendMessage(id, MessageModel.Message.Text(id, conversationId, MessageModel.Message.Sender.User, text, null, null))
        }

        val shown = repository.messages(conversationId)
        // The order is checked as sent: the opening text, then the two loop texts; the cast fails
        // the test if any shown message is not Text.
        assertEquals(listOf("Hello", "My order is late", "Order 1234"), shown.map { (it as MessageModel.Message.Text).text })
        assertEquals(setOf(MessageModel.Message.Sender.User), shown.map { it.sender }.toSet())
    }

    @Test
    fun uploadedFileIsSentAsAnAttachmentAndCanBeFetched() = runBlocking {
        awaitSession()
        val repository = DixaMessenger.component.chatRepository
        val conversationId = repository.startConversation("See the photo")
        val file = java.io.File.createTempFile("receipt", ".png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)); deleteOnExit() }

        // The upload URL and its form fields come from the server; the file is posted there, and
        // the returned attachment id is passed on to sendAttachment.
        val preSigned = repository.getPreSignedUrl("receipt.png", "image/png")
        val attachmentId = repository.uploadAttachment(preSigned.url, preSigned.fields, android.net.Uri.fromFile(file), "image/png")
        // The download address is the upload base plus the upload's key field, in the form
        // base/key.
        val url = "${preSigned.url}/${preSigned.fields["key"]}"
        // Size 4 matches the four bytes written to the temp file.
        repository.sendAttachment(conversationId, "m-file", url, "receipt.png", "image/png", 4, attachmentId)

        val shown = repository.messages(conversationId).last() as MessageModel.Message.Attachment
        assertEquals(url to "receipt.png", shown.url to shown.name)
        // Downloading through the same OkHttp client shows that the server kept the uploaded bytes
        // unchanged.
        val fetched = chat.okHttp.newCall(okhttp3.Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }
        assertEquals(listOf<Byte>(1, 2, 3, 4), fetched.toList())
    }

    @Test
    fun agentMessageArrivesOverTheSocket() = runBlocking {
        awaitSession()
        val repository = DixaMessenger.component.chatRepository
        val conversationId = repository.startConversation("Hi")

        // UNDISPATCHED starts collecting before agentSays runs, so the first socket message cannot
        // slip past; the 10 s timeout ends the wait if nothing arrives.
        val incoming = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { repository.incomingMessages().first() } }
        agentSays(conversationId, "How can I help?")

        val message = incoming.await() as MessageModel.Message.Text
        assertEquals("How can I help?", message.text)
        assertEquals(MessageModel.Message.Sender.Agent("a-7"), message.sender)
        assertEquals(conversationId, message.conversationId)
        // The front page lists the conversation with the agent's message unseen.
        val open = DixaMessenger.component.frontPageRepository.getAllConversations().openConversations.map { it.toDomain() }
        // Exactly one open conversation is expected, with an unread count of 1 after the single
        // agent message.
        assertEquals(listOf(conversationId to 1), open.map { it.id to it.unreadMessagesCount })
        assertEquals(message, open.single().lastMessage)
    }

    @Test
    fun lostSocketIsOpenedAgainInTheSameSession() = runBlocking {
        awaitSession()
        val component = DixaMessenger.component
        val repository = component.chatRepository
        val conversationId = repository.startConversation("Hi")
        val token = component.authRepository.sessionToken()
        // The current socket is kept so the wait below can tell a new one from it by identity.
        val lost = component.socketComponent.syncHolder.webSocket!!

        // Cancelling the socket stands for a lost connection; the client has to reopen it without
        // opening a new session.
        lost.cancel()
        withTimeout(30_000) {
            // Polls every 50 ms, for up to 30 s, until a socket other than the lost one is held
            // and the session starter reports SUCCEED.
            while (component.syncHolder().let { it == null || it === lost } ||
                component.sessionStarter.connectionState.value != RequestState.SUCCEED) delay(50)
        }

        assertNotSame(lost, component.syncHolder())
        // An unchanged token shows that the reconnect reused the session.
        assertEquals(token, component.authRepository.sessionToken())
        // The new socket takes the session's messages again. The stand-in delivers only to the sockets it
        // has open, and the client may count as connected before the server has taken the new socket: the
        // agent repeats the message until it arrives.
        val incoming = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(30_000) { repository.incomingMessages().first() } }
        // The loop ends as soon as one delivery reaches the collector, so several identical
        // messages may be posted before that.
        while (!incoming.isCompleted) {
            agentSays(conversationId, "Still there?")
            delay(500)
        }
        assertEquals("Still there?", (incoming.await() as MessageModel.Message.Text).text)
    }

    @Test
    fun clearedCredentialsStartANewAnonymousSession() = runBlocking {
        // Credentials are set before the first session, so the first token belongs to an
        // identified user.
        DixaMessenger.updateUserCredentials("Ana Lind", "ana@example.com")
        awaitSession()
        val first = DixaMessenger.component.authRepository.sessionToken()

        DixaMessenger.clearUserCredentials()

        // Clearing drops both the identity and the token before any new session is opened.
        assertNull(DixaMessenger.component.authRepository.identity())
        assertNull(DixaMessenger.component.authRepository.sessionToken())
        awaitSession()
        // The next session is a new anonymous one with a different token.
        assertNotEquals(first, DixaMessenger.component.authRepository.sessionToken())
    }
}
