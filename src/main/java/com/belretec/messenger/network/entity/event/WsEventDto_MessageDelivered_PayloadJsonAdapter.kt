package com.belretec.messenger.network.entity.event

import com.belretec.messenger.support.AdapterUtil
import com.belretec.messenger.support.CodeHelpers
import com.belretec.messenger.support.EmptySet
import com.belretec.messenger.support.JsonAdapter
import com.belretec.messenger.support.JsonReader2
import com.belretec.messenger.support.JsonReaderOptions
import com.belretec.messenger.support.JsonWriter
import com.belretec.messenger.support.Moshi

/**
 * Reads and writes a delivered-message payload. "message_id" and "conversation_id" are required
 * and non-null. "timestamp" is optional.
 */
class WsEventDto_MessageDelivered_PayloadJsonAdapter(moshi: Moshi) :
        JsonAdapter<WsEventDto.MessageDelivered.Payload>() {

    /**
     * The JSON uses snake_case keys. Index 0 maps to messageId, 1 to conversationId, and 2 to
     * timestamp.
     */
    private val options: JsonReaderOptions =
            JsonReaderOptions.of("message_id", "conversation_id", "timestamp")

    /**
     * Serves both message_id and conversation_id, since both are plain strings.
     */
    private val messageIdAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, EmptySet.INSTANCE, "messageId")

    private val timestampAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, EmptySet.INSTANCE, "timestamp")

    override fun toString(): String = CodeHelpers.describeAdapter(57, "WsEventDto.MessageDelivered.Payload")

    override fun fromJson(reader: JsonReader2): WsEventDto.MessageDelivered.Payload {
        reader.beginObject()

        var messageIdValue: String? = null
        var conversationIdValue: String? = null
        var timestampValue: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    messageIdValue = messageIdAdapter.fromJson(reader)
                    if (messageIdValue == null) {
                        throw AdapterUtil.unexpectedNull("messageId", "message_id", reader)
                    }
                }
                1 -> {
                    conversationIdValue = messageIdAdapter.fromJson(reader)
                    if (conversationIdValue == null) {
                        throw AdapterUtil.unexpectedNull("conversationId", "conversation_id", reader)
                    }
                }
                // No null check here: a null or absent timestamp reaches the payload as null.
                2 -> timestampValue = timestampAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        // Required ids are checked after the whole object is read, so their order in the JSON is
        // free.
        val finalMessageId = messageIdValue ?: throw AdapterUtil.missingProperty(
                "messageId",
                "message_id",
                reader
        )

        val finalConversationId = conversationIdValue ?: throw AdapterUtil.missingProperty(
                "conversationId",
                "conversation_id",
                reader
        )

        // Every field is passed directly, so no default-argument constructor is involved.
        return WsEventDto.MessageDelivered.Payload(finalMessageId, finalConversationId, timestampValue)
    }

    override fun toJson(writer: JsonWriter, value: WsEventDto.MessageDelivered.Payload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // These key names must match the options above so that a written object reads back.
        writer.name("message_id")
        messageIdAdapter.toJson(writer, value.messageId)

        writer.name("conversation_id")
        messageIdAdapter.toJson(writer, value.conversationId)

        writer.name("timestamp")
        timestampAdapter.toJson(writer, value.timestamp)

        writer.endObject()
    }
}
