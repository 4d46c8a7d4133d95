/*
 * Converts a ContactFormResponse to and from a JSON object with required message_id and
 * conversation_id strings, a required nested content object, and an optional timestamp. fromJson
 * matches each name against options, collects the values in local variables, and gives the nested
 * object to whatever adapter moshi supplies for the Content type. The required fields are checked
 * only after endObject. toJson writes the four names in a fixed order with the same adapters.
 */
package com.belretec.messenger.network.entity.event

import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class WsEventDto_DeliverMessage_Payload_ContactFormResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WsEventDto.DeliverMessage.Payload.ContactFormResponse>() {

    /**
     * Each name's position here is the index that selectName returns and that the when branches in
     * fromJson test: 0 for message_id up to 3 for timestamp.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("message_id", "conversation_id", "content", "timestamp")

    /**
     * This adapter handles both message_id and conversation_id, because both are non-null strings.
     */
    val messageIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "messageId")

    /**
     * The nested content object is fully decoded and encoded by the adapter that moshi resolves
     * for this type. This class only checks that the result is not null.
     */
    val contentAdapter: JsonAdapter<WsEventDto.DeliverMessage.Payload.ContactFormResponse.Content> =
        moshi.adapter(WsEventDto.DeliverMessage.Payload.ContactFormResponse.Content::class.java,
            emptySet(), "content")

    val timestampAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "timestamp")

    override fun fromJson(
        reader: JsonReader
    ) = reader.run {
        beginObject()
        var messageId: String? = null
        var conversationId: String? = null
        var content: WsEventDto.DeliverMessage.Payload.ContactFormResponse.Content? = null
        var timestamp: String? = null
        while (hasNext()) {
            when (selectName(options)) {
                // If a key is repeated, the last value wins. A required key given as JSON null
                // throws unexpectedNull at once, before the rest of the object is read.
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
                    // An unknown name is still unconsumed after selectName returns -1, so it is
                    // skipped first and its value second.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // Presence is checked in argument order. For {"message_id":"m1","conversation_id":"c1"},
        // the loop finishes normally, endObject succeeds, and missingProperty is thrown for
        // content. An absent timestamp just becomes null.
        WsEventDto.DeliverMessage.Payload.ContactFormResponse(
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
        value_: WsEventDto.DeliverMessage.Payload.ContactFormResponse?
    ): Unit = writer.run {
        // A null value is rejected rather than written as JSON null, so callers must wrap the
        // adapter with nullSafe() to write null.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        beginObject()
        name("message_id")
        messageIdAdapter.toJson(writer, value_.messageId)
        name("conversation_id")
        messageIdAdapter.toJson(writer, value_.conversationId)
        name("content")
        contentAdapter.toJson(writer, value_.content)
        name("timestamp")
        // The timestamp name is always written, even when the value is null. The null is passed to
        // timestampAdapter as it is.
        timestampAdapter.toJson(writer, value_.timestamp)
        endObject()
    }

    override fun toString(): String =
        buildAdapterName(
            75,
            "WsEventDto.DeliverMessage.Payload.ContactFormResponse"
        )
}
