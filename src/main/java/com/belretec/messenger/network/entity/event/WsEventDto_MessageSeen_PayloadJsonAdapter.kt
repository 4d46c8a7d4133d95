/*
 * Converts WsEventDto.MessageSeen.Payload to and from a JSON object with the keys message_id,
 * conversation_id and timestamp. These map to the properties messageId, conversationId and
 * timestamp. fromJson reads the values in a single pass and skips unknown keys. It then insists on
 * both ids and calls the plain constructor, with no defaults path. toJson writes the three keys
 * back in the same order.
 */
package com.belretec.messenger.network.entity.event

import com.squareup.moshi.internal.Util
import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WsEventDto_MessageSeen_PayloadJsonAdapter(moshi: Moshi) :
        JsonAdapter<WsEventDto.MessageSeen.Payload>() {

    /**
     * selectName indices follow this order: 0 for message_id, 1 for conversation_id and 2 for
     * timestamp.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("message_id", "conversation_id", "timestamp")

    /**
     * Serves both message_id and conversation_id, which are both plain strings.
     */
    private val messageIdAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "messageId")

    private val timestampAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "timestamp")

    override fun toString(): String = buildAdapterName(52, "WsEventDto.MessageSeen.Payload")

    override fun fromJson(reader: JsonReader): WsEventDto.MessageSeen.Payload {
        reader.beginObject()

        var messageIdValue: String? = null
        var conversationIdValue: String? = null
        var timestampValue: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Because an unmatched name stays unread, the name and then its value are
                    // skipped.
                    reader.skipName()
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
                // timestamp is not null-checked, so a JSON null or a missing key both leave it
                // null for the constructor.
                2 -> timestampValue = timestampAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        // An absent message_id fails here, after endObject, with an error naming the property and
        // its JSON key.
        val finalMessageId = messageIdValue ?: throw Util.missingProperty(
                "messageId",
                "message_id",
                reader
        )

        // An explicit null for conversation_id fails in the loop, and a missing key fails here.
        val finalConversationId = conversationIdValue ?: throw Util.missingProperty(
                "conversationId",
                "conversation_id",
                reader
        )

        return WsEventDto.MessageSeen.Payload(finalMessageId, finalConversationId, timestampValue)
    }

    override fun toJson(writer: JsonWriter, value: WsEventDto.MessageSeen.Payload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("message_id")
        messageIdAdapter.toJson(writer, value.messageId)

        writer.name("conversation_id")
        messageIdAdapter.toJson(writer, value.conversationId)

        writer.name("timestamp")
        // A null timestamp goes to timestampAdapter as it is; the adapter and writer decide its
        // output form.
        timestampAdapter.toJson(writer, value.timestamp)

        writer.endObject()
    }
}
