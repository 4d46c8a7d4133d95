/*
 * Checks how Moshi reads and writes websocket events, with subtypes chosen by the type field for
 * events and payloads and by from for senders. A deliver-message event maps to a Text message and
 * writes back to the identical JSON. An identify-me event without an id gets a new id on each
 * read, and a start-conversation event is written under its type label. Missing or null required
 * fields raise JsonDataException with Moshi's own messages.
 */
package com.belretec.messenger.network.entity.event

import com.belretec.messenger.ofs.MessageModel
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class WsEventDtoJsonTest {

    // The websocket's polymorphic reading by "type" (and the sender's by "from"), as the app's
    // dependency graph builds it, limited to the subtypes these tests read.
    private val moshi: Moshi = Moshi.Builder()
        .add(
            PolymorphicJsonAdapterFactory.of(WsEventDto::class.java, "type")
                .withSubtype(WsEventDto.IdentifyMe::class.java, "identify-me")
                .withSubtype(WsEventDto.DeliverMessage::class.java, "deliver-message")
                .withSubtype(WsEventDto.StartConversation::class.java, "start-conversation")
        )
        .add(
            PolymorphicJsonAdapterFactory.of(WsEventDto.DeliverMessage.Payload::class.java, "type")
                .withSubtype(WsEventDto.DeliverMessage.Payload.Text::class.java, "text")
        )
        .add(
            PolymorphicJsonAdapterFactory.of(WsEventDto.DeliverMessage.Sender::class.java, "from")
                .withSubtype(WsEventDto.DeliverMessage.Sender.Agent::class.java, "agent")
                .withSubtype(WsEventDto.DeliverMessage.Sender.User::class.java, "user")
        )
        .build()

    @Test
    fun deliverMessageReadsIntoAMessageAndWritesBack() {
        // Field order matters: the round-trip check below compares strings, so this JSON must
        // follow the order the adapter writes.
        val json = "{\"type\":\"deliver-message\",\"id\":\"ev-17\"," +
            "\"sender\":{\"from\":\"agent\",\"agent_id\":\"agent-4\"}," +
            "\"payload\":{\"type\":\"text\",\"message_id\":\"m-1\",\"conversation_id\":\"c-9\"," +
            "\"content\":{\"text\":\"Hello, how can I help?\"},\"timestamp\":\"2024-05-02T10:15:00Z\"}}"
        val adapter = moshi.adapter(WsEventDto::class.java)

        // The polymorphic adapter picks DeliverMessage from type; the cast fails the test on any
        // other subtype.
        val event = adapter.fromJson(json) as WsEventDto.DeliverMessage

        assertEquals("ev-17", event.eventId)
        assertEquals(
            MessageModel.Message.Text(
                messageId = "m-1",
                conversationId = "c-9",
                sender = MessageModel.Message.Sender.Agent("agent-4"),
                text = "Hello, how can I help?",
                contentType = null,
                timestamp = "2024-05-02T10:15:00Z",
            ),
            event.toMessage()
        )
        // Writing back gives exactly the input string, including the type labels of the event and
        // payload and the sender's from label.
        assertEquals(json, adapter.toJson(event))
    }

    @Test
    fun identifyMeWithoutIdGetsAFreshOne() {
        // The concrete adapter is used, so the JSON needs no type field.
        val adapter = moshi.adapter(WsEventDto.IdentifyMe::class.java)
        val json = "{\"payload\":{\"type\":\"anonymous\"}}"

        val first = adapter.fromJson(json)!!
        val second = adapter.fromJson(json)!!

        assertEquals(WsEventDto.IdentifyMe.Payload(type = "anonymous"), first.payload)
        assertTrue(first.id.isNotEmpty())
        // Two reads of the same JSON give different ids, so the id is made on each read rather
        // than fixed.
        assertNotEquals(first.id, second.id)
    }

    @Test
    fun startConversationIsSentUnderItsLabelAndReadBack() {
        val adapter = moshi.adapter(WsEventDto::class.java)
        val event = WsEventDto.StartConversation(
            id = "s-1",
            payload = WsEventDto.StartConversation.Payload(origin = "app", language = "de", timestamp = null),
        )

        // The null timestamp is left out of the written JSON, as the expected string shows.
        val json = adapter.toJson(event)

        assertEquals(
            "{\"type\":\"start-conversation\",\"id\":\"s-1\",\"payload\":{\"origin\":\"app\",\"language\":\"de\"}}",
            json
        )
        val read = adapter.fromJson(json) as WsEventDto.StartConversation
        assertEquals("s-1", read.id)
        assertEquals("de", read.payload.language)
    }

    @Test
    fun requiredAndNonNullFieldsAreChecked() {
        // The payload has no message_id; Moshi's message names the property, its JSON name and the
        // path.
        val sent = moshi.adapter(WsEventDto.MessageSent::class.java)
        try {
            sent.fromJson("{\"id\":\"e1\",\"payload\":{\"conversation_id\":\"c-9\",\"timestamp\":\"t\"}}")
            fail("a message-sent payload without message_id was accepted")
        } catch (e: JsonDataException) {
            assertEquals("Required value 'messageId' (JSON name 'message_id') missing at \$.payload", e.message)
        }
        val unassigned = moshi.adapter(WsEventDto.AgentUnassigned::class.java)
        try {
            // Here the timestamp is present but null, which a non-null property rejects with a
            // different message from the missing-value case.
            unassigned.fromJson(
                "{\"id\":\"e2\",\"payload\":{\"conversation_id\":\"c-9\",\"timestamp\":null,\"agent_id\":\"a\"}}"
            )
            fail("an agent-unassigned payload with a null timestamp was accepted")
        } catch (e: JsonDataException) {
            assertEquals("Non-null value 'timestamp' was null at \$.payload.timestamp", e.message)
        }
    }
}
