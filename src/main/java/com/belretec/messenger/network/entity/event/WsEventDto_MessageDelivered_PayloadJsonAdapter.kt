/*
 * Converts WsEventDto.MessageDelivered.Payload to and from a JSON object with the keys message_id,
 * conversation_id and timestamp. These map to the properties messageId, conversationId and
 * timestamp. fromJson gathers the three values in one pass and skips unknown keys. It then
 * requires both ids and builds the payload with its plain constructor, as this type has no
 * defaults path. toJson writes all three keys in the same order.
 */
package com.belretec.messenger.network.entity.event

import com.squareup.moshi.internal.Util
import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WsEventDto_MessageDelivered_PayloadJsonAdapter(moshi: Moshi) :
        JsonAdapter<WsEventDto.MessageDelivered.Payload>() {

    /**
     * The index selectName returns follows this order: 0 for message_id, 1 for conversation_id and
     * 2 for timestamp.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("message_id", "conversation_id", "timestamp")

    /**
     * Used for both message_id and conversation_id, since both are read as plain strings.
     */
    private val messageIdAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "messageId")

    private val timestampAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "timestamp")

    override fun toString(): String = buildAdapterName(57, "WsEventDto.MessageDelivered.Payload")

    override fun fromJson(reader: JsonReader): WsEventDto.MessageDelivered.Payload {
        reader.beginObject()

        var messageIdValue: String? = null
        var conversationIdValue: String? = null
        var timestampValue: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // An unknown key's name and value are both skipped, because selectName leaves
                    // an unmatched name unread.
                    reader.skipValue()
                }
                0 -> {
                    messageIdValue = messageIdAdapter.fromJson(reader)
                    if (messageIdValue == null) {
                        throw Util.unexpectedNull("messageId", "message_id", reader)
                    }
                }
                1 -> {
                    conversationIdValue = messageIdAdapter.fromJson(reader)
                    if (conversationIdValue == null) {
                        throw Util.unexpectedNull("conversationId", "conversation_id", reader)
                    }
                }
                // timestamp is not null-checked. A JSON null and a missing key both leave it null,
                // and it is passed on that way.
                2 -> timestampValue = timestampAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        // A missing message_id is reported only here, after endObject, so the whole object has
        // been read before the error is raised.
        val finalMessageId = messageIdValue ?: throw Util.missingProperty(
                "messageId",
                "message_id",
                reader
        )

        // conversation_id gets the same treatment: a present null fails inside the loop, and an
        // absent key fails here.
        val finalConversationId = conversationIdValue ?: throw Util.missingProperty(
                "conversationId",
                "conversation_id",
                reader
        )

        return WsEventDto.MessageDelivered.Payload(finalMessageId, finalConversationId, timestampValue)
    }

    override fun toJson(writer: JsonWriter, value: WsEventDto.MessageDelivered.Payload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("message_id")
        messageIdAdapter.toJson(writer, value.messageId)

        writer.name("conversation_id")
        messageIdAdapter.toJson(writer, value.conversationId)

        writer.name("timestamp")
        // A null timestamp is handed to timestampAdapter unchanged; how it appears in the output
        // depends on that adapter and the writer.
        timestampAdapter.toJson(writer, value.timestamp)

        writer.endObject()
    }
}
