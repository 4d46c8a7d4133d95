/*
 * Converts WsEventDto.IdentityVerified to and from a JSON object with one key, id. fromJson skips
 * unknown keys, rejects an explicit null id, and notes in mask0 whether id appeared. A present id
 * goes to the plain constructor. An absent id goes to a defaults constructor found by reflection
 * and cached in constructorRef. toJson writes the id back under the same key.
 */
package com.belretec.messenger.network.entity.event

import com.squareup.moshi.internal.Util
import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class WsEventDto_IdentityVerifiedJsonAdapter(moshi: Moshi) :
        JsonAdapter<WsEventDto.IdentityVerified>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<WsEventDto.IdentityVerified>? = null

    override fun toString(): String = buildAdapterName(49, "WsEventDto.IdentityVerified")

    override fun fromJson(reader: JsonReader): WsEventDto.IdentityVerified {
        reader.beginObject()

        // -2 once the optional id was read, -1 while it is missing.
        var mask0 = -1
        var idValue: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped, including any nested structure under them, so
                    // extra fields sent by the server do not break parsing.
                    reader.skipValue()
                }
                0 -> {
                    idValue = stringAdapter.fromJson(reader)
                    if (idValue == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // A repeated id key overwrites the earlier value, and mask0 stays -2.
                    mask0 = -2
                }
            }
        }

        reader.endObject()

        return if (mask0 == -2) {
            // mask0 becomes -2 only right after a non-null id was stored, so this cast always
            // succeeds here.
            val nonNullId = idValue as? String
                    ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")

            WsEventDto.IdentityVerified(nonNullId)
        } else {
            // The id is missing: the synthetic constructor fills in its default.
            val constructor = constructorRef
                    ?: WsEventDto.IdentityVerified::class.java
                            .getDeclaredConstructor(
                                    String::class.java,
                                    Int::class.javaPrimitiveType,
                                    Util.DEFAULT_CONSTRUCTOR_MARKER
                            )
                            .also { constructorRef = it }

            // Here idValue is null and mask0 is -1, so bit 0 is set and the constructor uses id's
            // default in place of the null. The final null fills the marker parameter.
            constructor.newInstance(idValue, mask0, null) as WsEventDto.IdentityVerified
        }
    }

    override fun toJson(writer: JsonWriter, value: WsEventDto.IdentityVerified?) {
        // Rejects null instead of writing a JSON null; callers with nullable values must wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
