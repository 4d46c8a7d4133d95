/*
 * Maps the payload of an agent-unassigned event to and from a JSON object with conversation_id,
 * timestamp and agent_id. One String adapter serves all three fields because they share the same
 * type. fromJson accepts the keys in any order. It rejects a JSON null for any of them with
 * unexpectedNull, and once the object ends it rejects any absent key with missingProperty. toJson
 * writes the three keys in a fixed order.
 */
package com.belretec.messenger.network.entity.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WsEventDto_AgentUnassigned_PayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WsEventDto.AgentUnassigned.Payload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("conversation_id", "timestamp", "agent_id")

    /**
     * This adapter is shared by all three fields; the "conversationId" passed to Moshi names only
     * the first of them.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "conversationId")

    override fun fromJson(reader: JsonReader): WsEventDto.AgentUnassigned.Payload {
        var conversationId: String? = null
        var timestamp: String? = null
        var agentId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> conversationId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("conversationId", "conversation_id", reader)
                1 -> timestamp = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                // Index 2 corresponds to agent_id, the third name in options.
                2 -> agentId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("agentId", "agent_id", reader)
                -1 -> {
                    // Skipping both the name and the value of an unrecognized key keeps the reader
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three fields are required. For example, {"conversation_id":"c","agent_id":"a"}
        // throws for timestamp even though the other two parsed.
        return WsEventDto.AgentUnassigned.Payload(
            conversationId = conversationId ?: throw Util.missingProperty("conversationId", "conversation_id", reader),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            agentId = agentId ?: throw Util.missingProperty("agentId", "agent_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: WsEventDto.AgentUnassigned.Payload?) {
        // Null values are rejected; callers must wrap the adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversation_id")
        stringAdapter.toJson(writer, value_.conversationId)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value_.timestamp)
        writer.name("agent_id")
        stringAdapter.toJson(writer, value_.agentId)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(56) {
            append("GeneratedJsonAdapter(").append("WsEventDto.AgentUnassigned.Payload").append(')')
        }
}
