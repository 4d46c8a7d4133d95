/*
 * Converts the payload of a conversation-ended event between JSON and
 * WsEventDto.ConversationEnded.Payload. fromJson matches each key against options, fills
 * conversation_id or timestamp, and skips anything else. Once the object closes, it builds the
 * payload. conversation_id must be present and non-null, while timestamp may be missing or null.
 * toJson writes both keys in the same order.
 */
package com.belretec.messenger.network.entity.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WsEventDto_ConversationEnded_PayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WsEventDto.ConversationEnded.Payload>() {
    /**
     * The order of these names fixes the indexes 0 and 1 used by the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conversation_id", "timestamp")

    private val conversationIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "conversationId")
    private val timestampAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "timestamp")

    override fun fromJson(reader: JsonReader): WsEventDto.ConversationEnded.Payload {
        var conversationId: String? = null
        var timestamp: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws unexpectedNull immediately rather than falling through
                // to the missing-property check.
                0 -> conversationId = conversationIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("conversationId", "conversation_id", reader)
                // Both a JSON null and an absent key leave timestamp null in the resulting
                // payload.
                1 -> timestamp = timestampAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognized keys have their names and values consumed so that parsing
                    // resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only conversation_id can cause missingProperty here; a repeated key keeps the last value
        // read.
        return WsEventDto.ConversationEnded.Payload(
            conversationId = conversationId ?: throw Util.missingProperty("conversationId", "conversation_id", reader),
            timestamp = timestamp,
        )
    }

    override fun toJson(writer: JsonWriter, value_: WsEventDto.ConversationEnded.Payload?) {
        // Null values are rejected; use nullSafe() on this adapter to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversation_id")
        conversationIdAdapter.toJson(writer, value_.conversationId)
        writer.name("timestamp")
        timestampAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(58) {
            append("GeneratedJsonAdapter(").append("WsEventDto.ConversationEnded.Payload").append(')')
        }
}
