/*
 * Reads and writes WsEventDto.ConversationEnded events as JSON objects with id, kind and payload.
 * One String adapter serves both id and kind, and the nested payload goes to the Payload adapter
 * from Moshi. During fromJson, mask0 records whether id was seen. If it was, the primary
 * constructor is used; if not, the cached defaults constructor receives the mask so that id takes
 * its default. kind and payload are required on both paths, and toJson writes the three keys in
 * option order.
 */
package com.belretec.messenger.network.entity.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class WsEventDto_ConversationEndedJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WsEventDto.ConversationEnded>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "kind", "payload")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val payloadAdapter: JsonAdapter<WsEventDto.ConversationEnded.Payload> =
        moshi.adapter(WsEventDto.ConversationEnded.Payload::class.java, emptySet(), "payload")

    @Volatile private var constructorRef: Constructor<WsEventDto.ConversationEnded>? = null

    override fun fromJson(reader: JsonReader): WsEventDto.ConversationEnded {
        // Starts with every bit set (-1); reading id clears bit 0, which gives -2.
        var mask0 = -1
        var id: String? = null
        var kind: String? = null
        var payload: WsEventDto.ConversationEnded.Payload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    // id has a default value; clear its bit in the defaults mask
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // kind reuses the String adapter built for id. It has no mask bit, so an absent
                // kind always ends in missingProperty.
                1 -> kind = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("kind", "kind", reader)
                2 -> payload = payloadAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("payload", "payload", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"e1","kind":"k","payload":{...}} leaves mask0 at -2, so the primary
        // constructor is called directly.
        if (mask0 == 0xfffffffe.toInt()) {
            return WsEventDto.ConversationEnded(
                id as String,
                (kind as String?) ?: throw Util.missingProperty("kind", "kind", reader),
                payload ?: throw Util.missingProperty("payload", "payload", reader),
                )
        }
        // The lookup signature is id, kind, payload, the Int mask and the marker type. The first
        // call without an id stores the result in constructorRef.
        val constructor = this.constructorRef ?: WsEventDto.ConversationEnded::class.java.getDeclaredConstructor(String::class.java, String::class.java, WsEventDto.ConversationEnded.Payload::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // For example, {"kind":"k","payload":{...}} keeps mask0 at -1, so id is passed as null and
        // replaced by its default. kind and payload are checked before construction.
        return constructor.newInstance(
            id,
            (kind as String?) ?: throw Util.missingProperty("kind", "kind", reader),
            payload ?: throw Util.missingProperty("payload", "payload", reader),
            mask0,
            /*DefaultConstructorMarker=*/null,)
    }

    override fun toJson(writer: JsonWriter, value_: WsEventDto.ConversationEnded?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("kind")
        idAdapter.toJson(writer, value_.kind)
        writer.name("payload")
        payloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(50) {
            append("GeneratedJsonAdapter(").append("WsEventDto.ConversationEnded").append(')')
        }
}
