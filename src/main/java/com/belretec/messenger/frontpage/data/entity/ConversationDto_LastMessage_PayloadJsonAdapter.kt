/*
 * Converts the payload of a conversation's last message between JSON and
 * ConversationDto.LastMessage.Payload. fromJson walks the object key by key, matches each name
 * against options and hands the value to one of three adapters taken from the shared Moshi
 * instance. The nested content object is passed to the Content adapter. toJson writes the same
 * five keys in a fixed order. conversation_id, message_id, type and content are required, while
 * timestamp may be null or absent.
 */
package com.belretec.messenger.frontpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.belretec.messenger.support.buildAdapterName

public class ConversationDto_LastMessage_PayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConversationDto.LastMessage.Payload>() {
    /**
     * The order of these names fixes the indices that selectName returns in fromJson. Inserting or
     * reordering a name means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timestamp", "conversation_id",
            "message_id", "type", "content")

    /**
     * Nullable String adapter, so a JSON null or a missing timestamp yields null rather than an
     * error.
     */
    private val timestampAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "timestamp")

    /**
     * One non-null String adapter is shared by conversation_id, message_id and type. Each branch
     * checks the result for null itself.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "conversationId")

    private val contentAdapter: JsonAdapter<ConversationDto.LastMessage.Payload.Content> =
            moshi.adapter<ConversationDto.LastMessage.Payload.Content>(ConversationDto.LastMessage.Payload.Content::class.java,
            emptySet(), "content")

    public override fun fromJson(reader: JsonReader): ConversationDto.LastMessage.Payload {
        var timestamp: String? = null
        var conversationId: String? = null
        var messageId: String? = null
        var type: String? = null
        var content: ConversationDto.LastMessage.Payload.Content? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    timestamp = timestampAdapter.fromJson(reader)
                }

                1 -> {
                    conversationId = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here with unexpectedNull. A key that never
                    // appears is only caught after the loop with missingProperty, so the two cases
                    // raise different errors.
                    if (conversationId == null) {
                        throw Util.unexpectedNull("conversationId", "conversation_id", reader)
                    }
                }

                2 -> {
                    messageId = stringAdapter.fromJson(reader)
                    if (messageId == null) {
                        throw Util.unexpectedNull("messageId", "message_id", reader)
                    }
                }

                3 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                4 -> {
                    content = contentAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example:
        // {"conversation_id":"c1","message_id":"m1","type":"text","content":{"text":"hi"}} builds
        // a Payload with a null timestamp. The same object without message_id throws
        // missingProperty for messageId.
        return ConversationDto.LastMessage.Payload(
            timestamp,
            conversationId ?: throw Util.missingProperty("conversationId", "conversation_id", reader),
            messageId ?: throw Util.missingProperty("messageId", "message_id", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    /**
     * Passing null throws. Callers holding nullable values wrap this adapter with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: ConversationDto.LastMessage.Payload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("timestamp")
        // A null timestamp reaches the writer as a JSON null. Whether that null is kept or dropped
        // depends on the writer's serializeNulls setting.
        timestampAdapter.toJson(writer, value_.timestamp)
        writer.name("conversation_id")
        stringAdapter.toJson(writer, value_.conversationId)
        writer.name("message_id")
        stringAdapter.toJson(writer, value_.messageId)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    public override fun toString(): String {
        return buildAdapterName(57, "ConversationDto.LastMessage.Payload")
    }
}
