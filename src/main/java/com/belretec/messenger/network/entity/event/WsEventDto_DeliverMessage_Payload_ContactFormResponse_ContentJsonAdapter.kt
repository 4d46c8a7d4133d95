/*
 * Converts the Content of a contact form response to and from a JSON object with required
 * reply_to_message_id and message strings and optional email and name strings. fromJson reads the
 * names in any order, and a required value that is JSON null fails at once. An absent required
 * value fails only after the object is closed. toJson writes all four names in a fixed order,
 * including any optional ones that are null.
 */
package com.belretec.messenger.network.entity.event

import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class WsEventDto_DeliverMessage_Payload_ContactFormResponse_ContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WsEventDto.DeliverMessage.Payload.ContactFormResponse.Content>() {

    val options: JsonReader.Options =
        JsonReader.Options.of("reply_to_message_id", "message", "email", "name")

    /**
     * This non-null adapter decodes both required fields, reply_to_message_id and message.
     */
    val replyToMessageIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "replyToMessageId")

    /**
     * Because this adapter is typed String?, it serves both optional fields, email and name.
     */
    val emailAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(
        reader: JsonReader
    ) = reader.run {
        beginObject()
        var replyToMessageId: String? = null
        var message: String? = null
        var email: String? = null
        var name: String? = null
        while (hasNext()) {
            when (selectName(options)) {
                0 -> replyToMessageId =
                    replyToMessageIdAdapter.fromJson(reader)
                        ?: throw unexpectedNull("replyToMessageId", "reply_to_message_id", reader)
                1 -> message =
                    replyToMessageIdAdapter.fromJson(reader)
                        ?: throw unexpectedNull("message", "message", reader)
                // The email and name branches have no null check, so JSON null and an absent key
                // both leave the field null.
                2 -> email =
                    emailAdapter.fromJson(reader)
                3 -> name =
                    emailAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for an unknown key without consuming its name, so the
                    // name is skipped before its value.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // For {"message":"hi","reply_to_message_id":"r1"}, both required values are set in the
        // loop, email and name stay null, and construction succeeds. Leaving out message would
        // fail here with missingProperty.
        WsEventDto.DeliverMessage.Payload.ContactFormResponse.Content(
            replyToMessageId = replyToMessageId
                ?: throw missingProperty("replyToMessageId", "reply_to_message_id", reader),
            message = message
                ?: throw missingProperty("message", "message", reader),
            email = email,
            name = name
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: WsEventDto.DeliverMessage.Payload.ContactFormResponse.Content?
    ): Unit = writer.run {
        // Writing null is refused here, so callers that need a nullable value must wrap this
        // adapter with nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        beginObject()
        name("reply_to_message_id")
        replyToMessageIdAdapter.toJson(writer, value_.replyToMessageId)
        name("message")
        replyToMessageIdAdapter.toJson(writer, value_.message)
        // email and name are written even when they are null. The null is passed through
        // emailAdapter.
        name("email")
        emailAdapter.toJson(writer, value_.email)
        name("name")
        emailAdapter.toJson(writer, value_.name)
        endObject()
    }

    override fun toString(): String =
        buildAdapterName(
            83,
            "WsEventDto.DeliverMessage.Payload.ContactFormResponse.Content"
        )
}
