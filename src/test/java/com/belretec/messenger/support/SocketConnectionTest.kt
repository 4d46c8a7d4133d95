/*
 * Drives a SocketConnection against the stub ChatServer over a real websocket: the test starts a
 * conversation, sends a user message, has the stub make an agent answer, and then reads back the
 * conversation list and history through the REST services. The connection's events come through
 * one channel, and next() reads them one at a time with a cast, so the asserts also pin the order
 * in which the server sends events.
 */
package com.belretec.messenger.support

import com.belretec.messenger.auth.data.entity.SessionTokenRequestDto
import com.belretec.messenger.auth.data.network.SessionService
import com.belretec.messenger.chat.data.network.ChatService
import com.belretec.messenger.frontpage.data.network.FrontPageService
import com.belretec.messenger.network.entity.event.WsEventDto
import com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.create
import stubs.ChatServer

/** The chat's websocket: a message sent is stored, and an agent's answer reaches the client in order. */
class SocketConnectionTest {

    /**
     * One stub server per test, shared by the HTTP clients and the socket.
     */
    private val server = ChatServer()
    private val chat = ChatClients(server)
    /**
     * The connection takes its OkHttp client and Moshi from the same ChatClients, so it reaches
     * the same server and parses events the same way.
     */
    private val connection = SocketConnection(chat.okHttp, chat.moshi, CoroutineScope(Dispatchers.IO))

    @After
    fun stop() {
        // The socket is closed first, then the clients and server are shut down.
        connection.close()
        chat.shutdown()
    }

    /**
     * Waits up to 5 s for the next event and casts it to T; an event of any other type fails the
     * cast, so each call also checks that this event comes next.
     */
    private suspend inline fun <reified T : WsEventDto> next(): T = withTimeout(5_000) { connection.events.receive() as T }

    @Test
    fun sentMessageIsStoredAndAgentMessageIsDeliveredInOrder() = runBlocking {
        chat.seedMessenger("mt-1")
        // The token comes from the session service for the messenger seeded just before, and the
        // socket and REST calls below both use it.
        val token = chat.retrofit.create<SessionService>().getSessionToken(SessionTokenRequestDto("mt-1", null, null)).token

        connection.open(token)
        // send reports with its Boolean whether the event went out, and the test requires that it
        // did.
        assertTrue(connection.send(WsEventDto.StartConversation(payload = WsEventDto.StartConversation.Payload("app", "de", null))))
        // The server answers a started conversation with ConversationStarted and then
        // MessagingAllowed; the id from the first event is needed for every later step.
        val conversationId = next<WsEventDto.ConversationStarted>().payload.conversationId
        next<WsEventDto.MessagingAllowed>()

        val text = DeliverMessage.Payload.Text("m-1", conversationId, DeliverMessage.Payload.Text.Content("Hallo", null), null)
        val sent = DeliverMessage(sender = DeliverMessage.Sender.User(), payload = text)
        connection.send(sent)
        // The server confirms the stored message with the same message id the client chose.
        assertEquals("m-1", next<WsEventDto.MessageSent>().payload.messageId)

        // The stub's admin route has the agent answer; AgentAssigned, carrying the agent's name,
        // must come before the message itself.
        chat.admin("_stub/agent-message", """{"conversation_id":"$conversationId","text":"Wie kann ich helfen?","agent":{"id":"a-7","name":"Eva"}}""")
        assertEquals("Eva", next<WsEventDto.AgentAssigned>().payload.name)
        val answer = next<DeliverMessage>()
        assertEquals(DeliverMessage.Sender.Agent("a-7"), answer.sender)
        assertEquals("Wie kann ich helfen?", (answer.payload as DeliverMessage.Payload.Text).content.text)

        // The server holds the conversation: the agent's answer is its last message, not yet seen.
        val open = chat.retrofit.create<FrontPageService>().getAllConversations(token).openConversations.single()
        // Only this one conversation is open, and it counts the agent's message as unseen.
        assertEquals(conversationId, open.id)
        assertEquals(1, open.unseenMessagesCount)
        assertEquals(answer.eventId, open.lastMessage!!.eventId)
        val history = chat.retrofit.create<ChatService>().getConversationState(conversationId, token).history
        // The history lists the user's message before the agent's answer, matched by event id.
        assertEquals(listOf(sent.eventId, answer.eventId), history.map { it.eventId })
        assertEquals("Hallo", (history.first().payload as DeliverMessage.Payload.Text).content.text)
    }
}
