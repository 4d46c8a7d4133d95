/*
 * Reads and writes WsEventDto.IdentifyMe.Payload as a JSON object with the keys type, name and
 * email. fromJson makes one pass over the object and skips unknown keys. It reads each value
 * through a String adapter taken from the Moshi instance, and records in mask0 whether name and
 * email appeared. When both appeared, the payload is built with its plain constructor. Otherwise
 * it is built with a defaults constructor found by reflection and cached in constructorRef. toJson
 * writes all three keys in a fixed order.
 */
package com.belretec.messenger.network.entity.event

import com.squareup.moshi.internal.Util
import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class WsEventDto_IdentifyMe_PayloadJsonAdapter(moshi: Moshi) :
        JsonAdapter<WsEventDto.IdentifyMe.Payload>() {

    /**
     * The order of these strings sets the indices that selectName returns: 0 for type, 1 for name
     * and 2 for email. Reordering them means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "email")

    private val typeAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Shared by name and email and declared nullable, so an explicit JSON null for either is kept
     * as null rather than rejected as it is for type.
     */
    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<WsEventDto.IdentifyMe.Payload>? = null

    override fun toString(): String = buildAdapterName(51, "WsEventDto.IdentifyMe.Payload")

    override fun fromJson(reader: JsonReader): WsEventDto.IdentifyMe.Payload {
        reader.beginObject()

        // Bits cleared in mask0 mark the optional properties that were present.
        var mask0 = -1
        var typeName: String? = null
        var nameValue: String? = null
        var emailValue: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    typeName = typeAdapter.fromJson(reader)
                    if (typeName == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    nameValue = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    emailValue = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }

        reader.endObject()
        val localTypeName = typeName

        // -7 is -1 with bits 1 and 2 cleared, meaning both name and email were present. Name alone
        // gives -3 and email alone gives -5, and both of those take the defaults branch.
        return if (mask0 == -7) {
            // type has no mask bit, so a missing type is caught only here, after the whole object
            // was read.
            if (localTypeName == null) throw Util.missingProperty("type", "type", reader)
            WsEventDto.IdentifyMe.Payload(localTypeName, nameValue, emailValue)
        } else {
            // Some optional properties are missing: the synthetic constructor fills in their defaults.
            val constructor = constructorRef
                    ?: WsEventDto.IdentifyMe.Payload::class.java
                            .getDeclaredConstructor(
                                    String::class.java,
                                    String::class.java,
                                    String::class.java,
                                    Int::class.javaPrimitiveType,
                                    Util.DEFAULT_CONSTRUCTOR_MARKER
                            )
                            .also { constructorRef = it }

            if (localTypeName == null) throw Util.missingProperty("type", "type", reader)
            // A set bit asks the constructor for that parameter's default. With mask0 -3, for
            // example, email takes its default and the null passed for it is not used. The
            // trailing null fills the marker parameter.
            constructor.newInstance(
                    localTypeName,
                    nameValue,
                    emailValue,
                    mask0,
                    null
            ) as WsEventDto.IdentifyMe.Payload
        }
    }

    override fun toJson(writer: JsonWriter, value: WsEventDto.IdentifyMe.Payload?) {
        // Null is refused here; writing nullable values needs the nullSafe() wrapper that the
        // message names.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("type")
        typeAdapter.toJson(writer, value.type)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("email")
        stringAdapter.toJson(writer, value.email)

        writer.endObject()
    }
}
