/*
 * Converts a ContactFormRequest to and from a JSON object with required message_id and
 * conversation_id strings and an optional timestamp string. fromJson keeps the values it has seen
 * in local variables while it loops over the object's names in any order, skips keys it does not
 * know, and checks the required fields only after the object is closed. toJson writes all three
 * names in a fixed order.
 */
package com.belretec.messenger.network.entity.event

import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class WsEventDto_DeliverMessage_Payload_ContactFormRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WsEventDto.DeliverMessage.Payload.ContactFormRequest>() {

    val options: JsonReader.Options =
        JsonReader.Options.of("message_id", "conversation_id", "timestamp")

    /**
     * This adapter reads and writes both message_id and conversation_id, even though its name
     * mentions only the first.
     */
    val messageIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "messageId")

    /**
     * The type is String?, so timestamp may be JSON null or absent: the index 2 branch has no null
     * check, and the constructor receives null when the key never appears.
     */
    val timestampAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "timestamp")

    override fun fromJson(
        reader: JsonReader
    ) = reader.run {
        beginObject()
        var messageId: String? = null
        var conversationId: String? = null
        var timestamp: String? = null
        while (hasNext()) {
            when (selectName(options)) {
                0 -> messageId =
                    messageIdAdapter.fromJson(reader)
                        ?: throw unexpectedNull("messageId", "message_id", reader)
                1 -> conversationId =
                    messageIdAdapter.fromJson(reader)
                        ?: throw unexpectedNull("conversationId", "conversation_id", reader)
                2 -> timestamp =
                    timestampAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unknown name unconsumed and returns -1, so skipName
                    // consumes it and skipValue drops its value before the loop goes on.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // Given {"conversation_id":"c1","message_id":"m1"}, the fields arrive in reverse order,
        // both are set in the loop, timestamp stays null, and construction succeeds.
        WsEventDto.DeliverMessage.Payload.ContactFormRequest(
            messageId = messageId
                ?: throw missingProperty("messageId", "message_id", reader),
            conversationId = conversationId
                ?: throw missingProperty("conversationId", "conversation_id", reader),
            timestamp = timestamp
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: WsEventDto.DeliverMessage.Payload.ContactFormRequest?
    ): Unit = writer.run {
        // Writing null is refused here with a NullPointerException, so callers must wrap the
        // adapter with nullSafe() to write a nullable value.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        beginObject()
        name("message_id")
        messageIdAdapter.toJson(writer, value_.messageId)
        name("conversation_id")
        messageIdAdapter.toJson(writer, value_.conversationId)
        // The timestamp name is written even when the value is null. The output then contains
        // whatever timestampAdapter emits for null.
        name("timestamp")
        timestampAdapter.toJson(writer, value_.timestamp)
        endObject()
    }

    override fun toString(): String =
        buildAdapterName(
            74,
            "WsEventDto.DeliverMessage.Payload.ContactFormRequest"
        )
}
