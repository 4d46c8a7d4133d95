/*
 * Serializes WsEventDto.CommandExecutionFailed events as JSON objects with id and payload, and
 * delegates the nested payload to the Payload adapter resolved from Moshi. fromJson loops over the
 * keys, skips unknown ones, and calls the constructor directly. No defaults mask or reflective
 * constructor is involved, because both fields must be present. toJson writes id, then payload.
 */
package com.belretec.messenger.network.entity.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WsEventDto_CommandExecutionFailedJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WsEventDto.CommandExecutionFailed>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "payload")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val payloadAdapter: JsonAdapter<WsEventDto.CommandExecutionFailed.Payload> =
        moshi.adapter(WsEventDto.CommandExecutionFailed.Payload::class.java, emptySet(), "payload")

    override fun fromJson(reader: JsonReader): WsEventDto.CommandExecutionFailed {
        var id: String? = null
        var payload: WsEventDto.CommandExecutionFailed.Payload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null id fails immediately; a missing id fails only after endObject.
                0 -> id = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> payload = payloadAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("payload", "payload", reader)
                -1 -> {
                    // Skipping both the name and the value of an unrecognized key leaves the
                    // reader positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either key was never seen, missingProperty reports both the property name and the
        // JSON key.
        return WsEventDto.CommandExecutionFailed(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: WsEventDto.CommandExecutionFailed?) {
        // Null values are rejected; wrap the adapter with nullSafe() to allow them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("payload")
        payloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(55) {
            append("GeneratedJsonAdapter(").append("WsEventDto.CommandExecutionFailed").append(')')
        }
}
