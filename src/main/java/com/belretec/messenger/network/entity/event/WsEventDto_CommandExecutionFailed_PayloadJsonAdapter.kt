/*
 * Converts the payload of a command-execution-failed event between JSON and its Kotlin class. Two
 * String adapters are fetched from Moshi. The nullable one handles conversation_id and kind; the
 * non-null one is reused for error_code, command_id and timestamp. fromJson collects the five keys
 * in any order and leaves the two optional fields null when they are missing or null in JSON. It
 * throws for the three required fields when any of them is null or absent. toJson writes all five
 * keys in option order.
 */
package com.belretec.messenger.network.entity.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WsEventDto_CommandExecutionFailed_PayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WsEventDto.CommandExecutionFailed.Payload>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("conversation_id", "error_code", "command_id", "timestamp", "kind")

    /**
     * Declared nullable; it is also reused for kind.
     */
    private val conversationIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "conversationId")
    /**
     * Declared non-null and reused for command_id and timestamp; its name reflects only the first
     * field that uses it.
     */
    private val errorCodeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "errorCode")

    override fun fromJson(reader: JsonReader): WsEventDto.CommandExecutionFailed.Payload {
        var conversationId: String? = null
        var errorCode: String? = null
        var commandId: String? = null
        var timestamp: String? = null
        var kind: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is accepted here, so conversationId simply stays null.
                0 -> conversationId = conversationIdAdapter.fromJson(reader)
                1 -> errorCode = errorCodeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("errorCode", "error_code", reader)
                // command_id goes through the same non-null String adapter as error_code, with its
                // own null check.
                2 -> commandId = errorCodeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("commandId", "command_id", reader)
                3 -> timestamp = errorCodeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                // kind is read with the nullable adapter, so a JSON null is accepted.
                4 -> kind = conversationIdAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"error_code":"E","command_id":"c1","timestamp":"t"} yields null
        // conversationId and kind, while dropping command_id throws missingProperty for
        // command_id.
        return WsEventDto.CommandExecutionFailed.Payload(
            conversationId = conversationId,
            errorCode = errorCode ?: throw Util.missingProperty("errorCode", "error_code", reader),
            commandId = commandId ?: throw Util.missingProperty("commandId", "command_id", reader),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            kind = kind,
        )
    }

    override fun toJson(writer: JsonWriter, value_: WsEventDto.CommandExecutionFailed.Payload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversation_id")
        conversationIdAdapter.toJson(writer, value_.conversationId)
        writer.name("error_code")
        errorCodeAdapter.toJson(writer, value_.errorCode)
        writer.name("command_id")
        errorCodeAdapter.toJson(writer, value_.commandId)
        writer.name("timestamp")
        errorCodeAdapter.toJson(writer, value_.timestamp)
        // kind is written through the nullable adapter, matching how it was read.
        writer.name("kind")
        conversationIdAdapter.toJson(writer, value_.kind)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(63) {
            append("GeneratedJsonAdapter(").append("WsEventDto.CommandExecutionFailed.Payload").append(')')
        }
}
