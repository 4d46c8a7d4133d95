/*
 * Converts a CustomerSatisfactionRequest to and from a JSON object with required message_id and
 * conversation_id strings, a required nested content object, and an optional timestamp. fromJson
 * walks the object's names in any order, stores matched values in local variables, skips unknown
 * keys, and checks the required fields only once the object is closed. The nested content is
 * decoded and encoded by whatever adapter moshi provides for the Content type. toJson writes the
 * four names in a fixed order.
 */
package com.belretec.messenger.network.entity.event

import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class WsEventDto_DeliverMessage_Payload_CustomerSatisfactionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WsEventDto.DeliverMessage.Payload.CustomerSatisfactionRequest>() {

    /**
     * selectName returns each name's position in this list, and the when branches in fromJson
     * switch on that position. The order here must match those branches.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("message_id", "conversation_id", "content", "timestamp")

    /**
     * This adapter handles both message_id and conversation_id, since both are non-null strings.
     */
    val messageIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "messageId")

    /**
     * All decoding of the nested content object happens in the adapter that moshi resolves for
     * this type. This class only rejects a null result.
     */
    val contentAdapter: JsonAdapter<WsEventDto.DeliverMessage.Payload.CustomerSatisfactionRequest.Content> =
        moshi.adapter(WsEventDto.DeliverMessage.Payload.CustomerSatisfactionRequest.Content::class.java,
            emptySet(), "content")

    /**
     * Typed String? so that a null or missing timestamp is accepted without an error.
     */
    val timestampAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "timestamp")

    override fun fromJson(
        reader: JsonReader
    ) = reader.run {
        beginObject()
        var messageId: String? = null
        var conversationId: String? = null
        var content: WsEventDto.DeliverMessage.Payload.CustomerSatisfactionRequest.Content? = null
        var timestamp: String? = null
        while (hasNext()) {
            when (selectName(options)) {
                // If a key is repeated, the last occurrence wins. A required key set to JSON null
                // fails at once through unexpectedNull, without waiting for the rest of the
                // object.
                0 -> messageId =
                    messageIdAdapter.fromJson(reader)
                        ?: throw unexpectedNull("messageId", "message_id", reader)
                1 -> conversationId =
                    messageIdAdapter.fromJson(reader)
                        ?: throw unexpectedNull("conversationId", "conversation_id", reader)
                2 -> content =
                    contentAdapter.fromJson(reader)
                        ?: throw unexpectedNull("content", "content", reader)
                3 -> timestamp =
                    timestampAdapter.fromJson(reader)
                -1 -> {
                    // After -1 the unknown name is still pending, so skipName consumes it before
                    // skipValue drops the value.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // The required values are checked in argument order after endObject. For example,
        // {"content":{...},"message_id":"m1"} fails with missingProperty for conversationId, while
        // a missing timestamp just becomes null.
        WsEventDto.DeliverMessage.Payload.CustomerSatisfactionRequest(
            messageId = messageId
                ?: throw missingProperty("messageId", "message_id", reader),
            conversationId = conversationId
                ?: throw missingProperty("conversationId", "conversation_id", reader),
            content = content
                ?: throw missingProperty("content", "content", reader),
            timestamp = timestamp
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: WsEventDto.DeliverMessage.Payload.CustomerSatisfactionRequest?
    ): Unit = writer.run {
        // A null value is rejected before anything is written, so callers must wrap the adapter
        // with nullSafe() to write null.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        beginObject()
        name("message_id")
        messageIdAdapter.toJson(writer, value_.messageId)
        name("conversation_id")
        messageIdAdapter.toJson(writer, value_.conversationId)
        name("content")
        contentAdapter.toJson(writer, value_.content)
        // timestamp is written even when it is null, through timestampAdapter.
        name("timestamp")
        timestampAdapter.toJson(writer, value_.timestamp)
        endObject()
    }

    override fun toString(): String =
        buildAdapterName(
            83,
            "WsEventDto.DeliverMessage.Payload.CustomerSatisfactionRequest"
        )
}
