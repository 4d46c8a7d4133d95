/*
 * Maps WsEventDto.MessageDelivered to and from a JSON object holding an id and a nested payload
 * object. fromJson reads the keys in one pass and hands id to a String adapter. It hands payload
 * to the adapter the Moshi instance supplies for MessageDelivered.Payload. Explicit nulls are
 * refused for both keys. id is optional and tracked in mask0, while payload is required in every
 * case. If id was read, the plain constructor is used; otherwise a reflected defaults constructor
 * cached in constructorRef is used. toJson writes id, then payload.
 */
package com.belretec.messenger.network.entity.event

import com.squareup.moshi.internal.Util
import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class WsEventDto_MessageDeliveredJsonAdapter(moshi: Moshi) :
        JsonAdapter<WsEventDto.MessageDelivered>() {

    /**
     * selectName returns 0 for id and 1 for payload, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "payload")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Comes from the same Moshi instance, so the nested object is parsed by whatever adapter that
     * instance holds for the Payload type.
     */
    private val payloadAdapter: JsonAdapter<WsEventDto.MessageDelivered.Payload> =
            moshi.adapter(WsEventDto.MessageDelivered.Payload::class.java, emptySet(), "payload")

    @Volatile
    private var constructorRef: Constructor<WsEventDto.MessageDelivered>? = null

    override fun toString(): String = buildAdapterName(49, "WsEventDto.MessageDelivered")

    override fun fromJson(reader: JsonReader): WsEventDto.MessageDelivered {
        reader.beginObject()

        // -2 once the optional id was read, -1 while it is missing.
        var mask0 = -1
        var idValue: String? = null
        var payloadValue: WsEventDto.MessageDelivered.Payload? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // skipValue drops the whole value of an unknown key, nested objects and arrays
                    // included.
                    reader.skipValue()
                }
                0 -> {
                    idValue = stringAdapter.fromJson(reader)
                    if (idValue == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = -2
                }
                1 -> {
                    payloadValue = payloadAdapter.fromJson(reader)
                    // Only an explicit JSON null fails here; a payload key that is absent is
                    // caught after the loop.
                    if (payloadValue == null) {
                        throw Util.unexpectedNull("payload", "payload", reader)
                    }
                }
            }
        }

        reader.endObject()

        return if (mask0 == -2) {
            // mask0 is -2 only after a non-null id was stored, so this cast cannot fail.
            val safeId = idValue as? String
                    ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")

            // A missing payload fails only after endObject, with an error that names both the
            // property and its JSON key.
            val safePayload = payloadValue
                    ?: throw Util.missingProperty("payload", "payload", reader)

            WsEventDto.MessageDelivered(safeId, safePayload)
        } else {
            // The id is missing: the synthetic constructor fills in its default.
            val constructor = constructorRef
                    ?: WsEventDto.MessageDelivered::class.java
                            .getDeclaredConstructor(
                                    String::class.java,
                                    WsEventDto.MessageDelivered.Payload::class.java,
                                    Int::class.javaPrimitiveType,
                                    Util.DEFAULT_CONSTRUCTOR_MARKER
                            )
                            .also { constructorRef = it }

            // This check runs after the constructor lookup, so an object lacking both id and
            // payload still triggers the reflective lookup before it fails.
            val safePayload = payloadValue
                    ?: throw Util.missingProperty("payload", "payload", reader)

            // mask0 is -1 here, so bit 0 makes the constructor use id's default instead of the
            // null idValue. The final null fills the marker parameter.
            constructor.newInstance(idValue, safePayload, mask0, null) as WsEventDto.MessageDelivered
        }
    }

    override fun toJson(writer: JsonWriter, value: WsEventDto.MessageDelivered?) {
        // Null is rejected rather than written; the nullSafe() wrapper handles nullable values.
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
