/*
 * Maps the content object of a last-message payload to and from
 * ConversationDto.LastMessage.Payload.Content; the object holds optional text and name strings.
 * Both fields pass through one nullable String adapter, so neither is required. An empty object {}
 * yields Content(null, null), and unknown keys are skipped.
 */
package com.belretec.messenger.frontpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.belretec.messenger.support.buildAdapterName

public class ConversationDto_LastMessage_Payload_ContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConversationDto.LastMessage.Payload.Content>() {
    /**
     * Index 0 is text and index 1 is name in the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "name")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "text")

    public override fun fromJson(reader: JsonReader): ConversationDto.LastMessage.Payload.Content {
        var text: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key replaces the earlier value, and a JSON null is kept as null.
                    text = stringAdapter.fromJson(reader)
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConversationDto.LastMessage.Payload.Content(
            text,
            name
        )
    }

    /**
     * Emits both keys in order. How null values are written follows the writer's serializeNulls
     * setting.
     */
    public override fun toJson(writer: JsonWriter, value_: ConversationDto.LastMessage.Payload.Content?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    public override fun toString(): String {
        return buildAdapterName(65, "ConversationDto.LastMessage.Payload.Content")
    }
}
