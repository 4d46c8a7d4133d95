/*
 * Reads and writes WsEventDto.AgentUnassigned events as JSON objects with an id and a nested
 * payload, and hands the payload to the Payload adapter obtained from Moshi. While reading, mask0
 * tracks which constructor parameters still need their Kotlin default; its low bit stays set until
 * an id is read. When id is present, fromJson calls the primary constructor directly. Otherwise it
 * looks up, caches and calls the defaults-aware constructor with the mask. A missing payload
 * throws on both paths.
 */
package com.belretec.messenger.network.entity.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class WsEventDto_AgentUnassignedJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WsEventDto.AgentUnassigned>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "payload")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val payloadAdapter: JsonAdapter<WsEventDto.AgentUnassigned.Payload> =
        moshi.adapter(WsEventDto.AgentUnassigned.Payload::class.java, emptySet(), "payload")

    @Volatile private var constructorRef: Constructor<WsEventDto.AgentUnassigned>? = null

    override fun fromJson(reader: JsonReader): WsEventDto.AgentUnassigned {
        // Every bit starts set (-1), meaning every defaultable parameter takes its default.
        // Reading id clears bit 0, so with id present mask0 becomes 0xfffffffe, which is -2.
        var mask0 = -1
        var id: String? = null
        var payload: WsEventDto.AgentUnassigned.Payload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    // id has a default value; clear its bit in the defaults mask
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> payload = payloadAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("payload", "payload", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals -2 only when id was read, so the ordinary constructor can be used and
        // the cast of id cannot fail.
        if (mask0 == 0xfffffffe.toInt()) {
            return WsEventDto.AgentUnassigned(id as String, payload ?: throw Util.missingProperty("payload", "payload", reader))
        }
        // This path is reached without an id. For example, {"payload":{...}} leaves mask0 at -1,
        // and bit 0 tells the constructor to compute id's default.
        val constructor = this.constructorRef ?: WsEventDto.AgentUnassigned::class.java.getDeclaredConstructor(String::class.java, WsEventDto.AgentUnassigned.Payload::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the DefaultConstructorMarker parameter of the defaults
        // constructor's signature.
        return constructor.newInstance(id, payload ?: throw Util.missingProperty("payload", "payload", reader), mask0, /*DefaultConstructorMarker=*/null)
    }

    override fun toJson(writer: JsonWriter, value_: WsEventDto.AgentUnassigned?) {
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
        buildString(48) {
            append("GeneratedJsonAdapter(").append("WsEventDto.AgentUnassigned").append(')')
        }
}
