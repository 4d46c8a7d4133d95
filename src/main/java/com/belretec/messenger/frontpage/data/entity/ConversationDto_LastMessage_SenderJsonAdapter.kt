/*
 * Reads and writes the sender of a last message, ConversationDto.LastMessage.Sender, as a JSON
 * object with a required from string and an optional agent_id. fromJson collects both values and
 * rejects a from that is null or absent. toJson writes the values back under the same snake_case
 * keys.
 */
package com.belretec.messenger.frontpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.belretec.messenger.support.buildAdapterName

public class ConversationDto_LastMessage_SenderJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConversationDto.LastMessage.Sender>() {
    private val options: JsonReader.Options = JsonReader.Options.of("from", "agent_id")

    /**
     * Non-null adapter, so a JSON null for from reaches the null check below and throws.
     */
    private val fromAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "from")

    /**
     * Nullable adapter, so agent_id may be null or missing without error.
     */
    private val agentIdAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "agentId")

    public override fun fromJson(reader: JsonReader): ConversationDto.LastMessage.Sender {
        var from: String? = null
        var agentId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    from = fromAdapter.fromJson(reader)
                    // An explicit null fails here, while a missing key fails only when the Sender
                    // is constructed.
                    if (from == null) {
                        throw Util.unexpectedNull("from", "from", reader)
                    }
                }

                1 -> {
                    agentId = agentIdAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"from":"agent"} gives Sender("agent", null). {"agent_id":"a1"} throws
        // missingProperty for from.
        return ConversationDto.LastMessage.Sender(
            from ?: throw Util.missingProperty("from", "from", reader),
            agentId
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ConversationDto.LastMessage.Sender?) {
        // Null is refused. Callers with nullable values wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("from")
        fromAdapter.toJson(writer, value_.from)
        writer.name("agent_id")
        agentIdAdapter.toJson(writer, value_.agentId)
        writer.endObject()
    }

    public override fun toString(): String {
        return buildAdapterName(56, "ConversationDto.LastMessage.Sender")
    }
}
