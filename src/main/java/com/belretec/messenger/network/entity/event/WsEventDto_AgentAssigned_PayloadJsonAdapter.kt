/*
 * Converts the payload of an agent-assigned event, WsEventDto.AgentAssigned.Payload, between JSON
 * and Kotlin. id, name and conversation_id are required strings; they are read through one
 * non-null String adapter and null-checked by hand. avatar_url and timestamp share a nullable
 * String adapter and may be null or absent. Unknown keys are skipped, a repeated key keeps its
 * last value, and toJson writes all five keys back in the order of options.
 */
package com.belretec.messenger.network.entity.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.belretec.messenger.support.buildAdapterName

public class WsEventDto_AgentAssigned_PayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<WsEventDto.AgentAssigned.Payload>() {
    /**
     * The order gives the indices 0 to 4 used by the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "avatar_url",
            "conversation_id", "timestamp")

    /**
     * Reused for id, name and conversation_id. It does not accept null on its own, so each branch
     * checks the result.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    /**
     * Nullable adapter shared by avatar_url and timestamp. Both stay plain strings without any
     * parsing.
     */
    private val avatarUrlAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "avatarUrl")

    public override fun fromJson(reader: JsonReader): WsEventDto.AgentAssigned.Payload {
        var id: String? = null
        var name: String? = null
        var avatarUrl: String? = null
        var conversationId: String? = null
        var timestamp: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        // A JSON null for a required key throws here. An absent key passes the
                        // loop and throws missingProperty when the object is built.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                2 -> {
                    avatarUrl = avatarUrlAdapter.fromJson(reader)
                }

                3 -> {
                    conversationId = stringAdapter.fromJson(reader)
                    if (conversationId == null) {
                        throw Util.unexpectedNull("conversationId", "conversation_id", reader)
                    }
                }

                4 -> {
                    // timestamp also goes through the nullable adapter, so a null or missing value
                    // is accepted.
                    timestamp = avatarUrlAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"7","name":"n1","conversation_id":"c9"} gives
        // Payload("7","n1",null,"c9",null). The same object without name throws missingProperty
        // for name.
        return WsEventDto.AgentAssigned.Payload(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            avatarUrl,
            conversationId ?: throw Util.missingProperty("conversationId", "conversation_id",
                    reader),
            timestamp
        )
    }

    public override fun toJson(writer: JsonWriter, value_: WsEventDto.AgentAssigned.Payload?) {
        // Null input throws. Nullable values need the adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("avatar_url")
        avatarUrlAdapter.toJson(writer, value_.avatarUrl)
        writer.name("conversation_id")
        stringAdapter.toJson(writer, value_.conversationId)
        writer.name("timestamp")
        avatarUrlAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }

    public override fun toString(): String {
        return buildAdapterName(54, "WsEventDto.AgentAssigned.Payload")
    }
}
