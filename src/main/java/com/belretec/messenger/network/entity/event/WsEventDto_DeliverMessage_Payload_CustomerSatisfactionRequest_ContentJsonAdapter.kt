/*
 * Converts the Content of a customer satisfaction request to and from a JSON object with five
 * required string fields. The fields are a rating type, a rating question, a follow-up question, a
 * follow-up placeholder text, and a thank-you message. fromJson matches the names in any order
 * through options and decodes every value with one shared string adapter. A JSON null fails at
 * once, and an absent field fails only after the object is closed. toJson writes the five names in
 * the same fixed order.
 */
package com.belretec.messenger.network.entity.event

import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class WsEventDto_DeliverMessage_Payload_CustomerSatisfactionRequest_ContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WsEventDto.DeliverMessage.Payload.CustomerSatisfactionRequest.Content>() {

    /**
     * selectName returns each name's position in this list, and the when branches in fromJson test
     * that position, from 0 for rating_type to 4 for thank_you_message. Reordering these names
     * without renumbering the branches would put values into the wrong fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "rating_type",
        "rating_question",
        "followup_question",
        "followup_question_placeholder_text",
        "thank_you_message"
    )

    /**
     * This one non-null adapter reads and writes all five fields, even though its name mentions
     * only ratingType.
     */
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "ratingType")

    override fun fromJson(
        reader: JsonReader
    ) = reader.run {
        beginObject()
        var ratingType: String? = null
        var ratingQuestion: String? = null
        var followUpQuestion: String? = null
        var inputFieldHint: String? = null
        var thankYouMessage: String? = null
        while (hasNext()) {
            when (selectName(options)) {
                0 -> ratingType =
                    stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("ratingType", "rating_type", reader)
                1 -> ratingQuestion =
                    stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "ratingQuestion",
                            "rating_question",
                            reader)
                2 -> followUpQuestion =
                    stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "followUpQuestion",
                            "followup_question",
                            reader)
                // The JSON key followup_question_placeholder_text is stored in inputFieldHint. The
                // field name and the key differ, so both names appear in the error text.
                3 -> inputFieldHint =
                    stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "inputFieldHint",
                            "followup_question_placeholder_text",
                            reader)
                4 -> thankYouMessage =
                    stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "thankYouMessage",
                            "thank_you_message",
                            reader)
                -1 -> {
                    // An unknown name is still unconsumed when selectName returns -1, so skipName
                    // consumes it before skipValue drops the value.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // The presence checks run in argument order, so only the first absent field is reported.
        // For example, an object holding only rating_type and rating_question throws
        // missingProperty for followUpQuestion, even though inputFieldHint and thankYouMessage are
        // also missing.
        WsEventDto.DeliverMessage.Payload.CustomerSatisfactionRequest.Content(
            ratingType = ratingType
                ?: throw missingProperty("ratingType", "rating_type", reader),
            ratingQuestion = ratingQuestion
                ?: throw missingProperty("ratingQuestion", "rating_question", reader),
            followUpQuestion = followUpQuestion
                ?: throw missingProperty("followUpQuestion", "followup_question", reader),
            inputFieldHint = inputFieldHint
                ?: throw missingProperty(
                    "inputFieldHint",
                    "followup_question_placeholder_text",
                    reader),
            thankYouMessage = thankYouMessage ?: throw missingProperty(
                "thankYouMessage",
                "thank_you_message",
                reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: WsEventDto.DeliverMessage.Payload.CustomerSatisfactionRequest.Content?
    ): Unit = writer.run {
        // Writing null is refused, so callers must wrap this adapter with nullSafe() to write a
        // nullable Content.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        beginObject()
        name("rating_type")
        stringAdapter.toJson(writer, value_.ratingType)
        name("rating_question")
        stringAdapter.toJson(writer, value_.ratingQuestion)
        name("followup_question")
        stringAdapter.toJson(writer, value_.followUpQuestion)
        // inputFieldHint is written back under followup_question_placeholder_text, the same key
        // fromJson reads it from, so a round trip keeps the value.
        name("followup_question_placeholder_text")
        stringAdapter.toJson(writer, value_.inputFieldHint)
        name("thank_you_message")
        stringAdapter.toJson(writer, value_.thankYouMessage)
        endObject()
    }

    override fun toString(): String =
        buildAdapterName(
            91,
            "WsEventDto.DeliverMessage.Payload.CustomerSatisfactionRequest.Content"
        )
}
