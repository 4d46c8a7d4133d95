/*
 * Converts the payload of an agent-assignment-requested event between JSON and
 * WsEventDto.AgentAssignmentRequested.Payload using Moshi. fromJson walks the object key by key
 * and matches each name against the options table, so index 0 fills conversation_id and index 1
 * fills timestamp; it builds the payload once the object closes. toJson writes the same two keys
 * in the same order. conversation_id must be present and non-null, while timestamp may be absent
 * or null.
 */
package com.belretec.messenger.network.entity.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WsEventDto_AgentAssignmentRequested_PayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WsEventDto.AgentAssignmentRequested.Payload>() {
    /**
     * The option indexes are the branch numbers in fromJson, so reordering these names changes
     * which field each branch fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conversation_id", "timestamp")

    private val conversationIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "conversationId")
    private val timestampAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "timestamp")

    override fun fromJson(reader: JsonReader): WsEventDto.AgentAssignmentRequested.Payload {
        var conversationId: String? = null
        var timestamp: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here at once through unexpectedNull, before the
                // missing-property check after the loop is reached.
                0 -> conversationId = conversationIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("conversationId", "conversation_id", reader)
                // A null or absent timestamp leaves the local null, and the payload is built with
                // null.
                1 -> timestamp = timestampAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key yields -1; both its name and its value are consumed so that
                    // the next hasNext/selectName starts on the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only a missing conversation_id throws here; a repeated key just overwrites the earlier
        // value.
        return WsEventDto.AgentAssignmentRequested.Payload(
            conversationId = conversationId ?: throw Util.missingProperty("conversationId", "conversation_id", reader),
            timestamp = timestamp,
        )
    }

    override fun toJson(writer: JsonWriter, value_: WsEventDto.AgentAssignmentRequested.Payload?) {
        // Null values are rejected; callers that need null must wrap the adapter with nullSafe().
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
        buildString(65) {
            append("GeneratedJsonAdapter(").append("WsEventDto.AgentAssignmentRequested.Payload").append(')')
        }
}
