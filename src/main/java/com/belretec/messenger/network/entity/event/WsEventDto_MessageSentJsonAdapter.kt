/*
 * Maps WsEventDto.MessageSent to and from a JSON object holding an id and a nested payload object.
 * fromJson walks the keys once, reading id with a String adapter and payload with Moshi's adapter
 * for MessageSent.Payload. Explicit nulls for either key are refused. id is optional and recorded
 * in mask0, while payload is always required. If id was read, the plain constructor builds the
 * event; otherwise a reflected defaults constructor cached in constructorRef does. toJson writes
 * id, then payload.
 */
package com.belretec.messenger.network.entity.event

import com.squareup.moshi.internal.Util
import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class WsEventDto_MessageSentJsonAdapter(moshi: Moshi) : JsonAdapter<WsEventDto.MessageSent>() {

    /**
     * selectName returns 0 for id and 1 for payload, in line with the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "payload")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Obtained from the same Moshi instance, so the nested object uses that instance's adapter for
     * the Payload type.
     */
    private val payloadAdapter: JsonAdapter<WsEventDto.MessageSent.Payload> =
            moshi.adapter(WsEventDto.MessageSent.Payload::class.java, emptySet(), "payload")

    @Volatile
    private var constructorRef: Constructor<WsEventDto.MessageSent>? = null

    override fun toString(): String = buildAdapterName(44, "WsEventDto.MessageSent")

    override fun fromJson(reader: JsonReader): WsEventDto.MessageSent {
        reader.beginObject()

        // -2 once the optional id was read, -1 while it is missing.
        var mask0 = -1
        var idValue: String? = null
        var payloadValue: WsEventDto.MessageSent.Payload? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key's name is still unread after selectName, so it is skipped
                    // together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    idValue = stringAdapter.fromJson(reader)
                    if (idValue == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // Repeating the id key overwrites the earlier value and leaves mask0 at -2.
                    mask0 = -2
                }
                1 -> {
                    payloadValue = payloadAdapter.fromJson(reader)
                    if (payloadValue == null) {
                        throw Util.unexpectedNull("payload", "payload", reader)
                    }
                }
            }
        }

        reader.endObject()

        return if (mask0 == -2) {
            // mask0 is -2 only after a non-null id was stored, so this cast never throws.
            val safeId = idValue as? String
                    ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")

            // A missing payload is detected only after the whole object has been read.
            val safePayload = payloadValue
                    ?: throw Util.missingProperty("payload", "payload", reader)

            WsEventDto.MessageSent(safeId, safePayload)
        } else {
            // The id is missing: the synthetic constructor fills in its default.
            val constructor = constructorRef
                    ?: WsEventDto.MessageSent::class.java
                            .getDeclaredConstructor(
                                    String::class.java,
                                    WsEventDto.MessageSent.Payload::class.java,
                                    Int::class.javaPrimitiveType,
                                    Util.DEFAULT_CONSTRUCTOR_MARKER
                            )
                            .also { constructorRef = it }

            // Checked after the constructor lookup, so an object with neither id nor payload still
            // runs the reflective lookup before failing.
            val safePayload = payloadValue
                    ?: throw Util.missingProperty("payload", "payload", reader)

            // mask0 is -1 here; bit 0 makes the constructor use id's default instead of the null
            // idValue, and the last null fills the marker parameter.
            constructor.newInstance(idValue, safePayload, mask0, null) as WsEventDto.MessageSent
        }
    }

    override fun toJson(writer: JsonWriter, value: WsEventDto.MessageSent?) {
        // Rejects null instead of writing a JSON null; wrap the adapter with nullSafe() for
        // nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)

        writer.endObject()
    }
}
