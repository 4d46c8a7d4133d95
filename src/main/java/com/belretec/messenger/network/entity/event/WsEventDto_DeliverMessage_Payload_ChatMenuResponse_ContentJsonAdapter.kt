/*
 * Converts a chat menu response's Content to and from a JSON object with two required string
 * fields, reply_to_message_id and chosen_option_id. fromJson accepts the names in any order,
 * matches each one through options, and decodes every value with the single shared string adapter.
 * toJson writes both fields, always in the same order, with that same adapter.
 */
package com.belretec.messenger.network.entity.event

import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class WsEventDto_DeliverMessage_Payload_ChatMenuResponse_ContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WsEventDto.DeliverMessage.Payload.ChatMenuResponse.Content>() {

    /**
     * The when branches in fromJson depend on this index order, with 0 for reply_to_message_id and
     * 1 for chosen_option_id. Reordering these names without renumbering the branches would swap
     * the two fields.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("reply_to_message_id", "chosen_option_id")

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "replyToMessageId")

    override fun fromJson(
        reader: JsonReader
    ) = reader.run {
        beginObject()
        var replyToMessageId: String? = null
        var chosenOptionId: String? = null
        // If a key appears twice, the later value overwrites the earlier one. A key sent as
        // explicit JSON null fails at once through unexpectedNull. An absent key is caught only
        // after the object is closed.
        while (hasNext()) {
            when (selectName(options)) {
                0 -> replyToMessageId =
                    stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("replyToMessageId", "reply_to_message_id", reader)
                1 -> chosenOptionId =
                    stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("chosenOptionId", "chosen_option_id", reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so skipName has to
                    // consume it before skipValue discards its value.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // The required-field checks run only here, after endObject. For example,
        // {"reply_to_message_id":"m1"} passes the loop and then fails with missingProperty for
        // chosenOptionId.
        WsEventDto.DeliverMessage.Payload.ChatMenuResponse.Content(
            replyToMessageId = replyToMessageId
                ?: throw missingProperty("replyToMessageId", "reply_to_message_id", reader),
            chosenOptionId = chosenOptionId
                ?: throw missingProperty("chosenOptionId", "chosen_option_id", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: WsEventDto.DeliverMessage.Payload.ChatMenuResponse.Content?
    ): Unit = writer.run {
        // A null value is rejected before anything is written, so callers that need to write null
        // must wrap this adapter with nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        beginObject()
        name("reply_to_message_id")
        stringAdapter.toJson(writer, value_.replyToMessageId)
        name("chosen_option_id")
        stringAdapter.toJson(writer, value_.chosenOptionId)
        endObject()
    }

    override fun toString(): String =
        buildAdapterName(
            80,
            "WsEventDto.DeliverMessage.Payload.ChatMenuResponse.Content"
        )
}
