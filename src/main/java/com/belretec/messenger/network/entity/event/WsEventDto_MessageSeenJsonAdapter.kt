/*
 * Maps WsEventDto.MessageSeen to and from a JSON object with an id and a nested payload object.
 * fromJson makes one pass over the keys, reading id through a String adapter and payload through
 * Moshi's adapter for MessageSeen.Payload. Explicit nulls are rejected for both keys. id may be
 * absent and is tracked in mask0, but payload must always be present. A present id leads to the
 * plain constructor, and an absent id leads to a reflected defaults constructor cached in
 * constructorRef. toJson writes id, then payload.
 */
package com.belretec.messenger.network.entity.event

import com.squareup.moshi.internal.Util
import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class WsEventDto_MessageSeenJsonAdapter(moshi: Moshi) : JsonAdapter<WsEventDto.MessageSeen>() {

    /**
     * Index 0 is id and index 1 is payload in the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "payload")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Taken from the same Moshi instance, so the nested object is read and written by that
     * instance's Payload adapter.
     */
    private val payloadAdapter: JsonAdapter<WsEventDto.MessageSeen.Payload> =
            moshi.adapter(WsEventDto.MessageSeen.Payload::class.java, emptySet(), "payload")

    @Volatile
    private var constructorRef: Constructor<WsEventDto.MessageSeen>? = null

    override fun toString(): String = buildAdapterName(44, "WsEventDto.MessageSeen")

    override fun fromJson(reader: JsonReader): WsEventDto.MessageSeen {
        reader.beginObject()

        // -2 once the optional id was read, -1 while it is missing.
        var mask0 = -1
        var idValue: String? = null
        var payloadValue: WsEventDto.MessageSeen.Payload? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unread, so the name is skipped first and
                    // then its entire value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    idValue = stringAdapter.fromJson(reader)
                    if (idValue == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // A second id key replaces the first, and mask0 stays -2.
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
            // The cast always succeeds because mask0 reaches -2 only after a non-null id was
            // stored.
            val safeId = idValue as? String
                    ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")

            // An absent payload is reported only after the whole object was consumed.
            val safePayload = payloadValue
                    ?: throw Util.missingProperty("payload", "payload", reader)

            WsEventDto.MessageSeen(safeId, safePayload)
        } else {
            // The id is missing: the synthetic constructor fills in its default.
            val constructor = constructorRef
                    ?: WsEventDto.MessageSeen::class.java
                            .getDeclaredConstructor(
                                    String::class.java,
                                    WsEventDto.MessageSeen.Payload::class.java,
                                    Int::class.javaPrimitiveType,
                                    Util.DEFAULT_CONSTRUCTOR_MARKER
                            )
                            .also { constructorRef = it }

            // This check comes after the constructor lookup, so an object missing both keys still
            // does the reflective lookup before failing.
            val safePayload = payloadValue
                    ?: throw Util.missingProperty("payload", "payload", reader)

            // With mask0 -1, bit 0 tells the constructor to use id's default rather than the null
            // idValue. The trailing null fills the marker parameter.
            constructor.newInstance(idValue, safePayload, mask0, null) as WsEventDto.MessageSeen
        }
    }

    override fun toJson(writer: JsonWriter, value: WsEventDto.MessageSeen?) {
        // Null input is refused; the nullSafe() wrapper is the way to write nullable values.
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
