/*
 * Reads and writes the nested device block of the session request, deviceToken plus platform,
 * where platform may be omitted and then takes its Kotlin default. fromJson records which
 * defaulted parameters were seen in an int bitmask. If every one was seen, it calls the ordinary
 * constructor. Otherwise it calls the defaults constructor, found by reflection and cached in
 * constructorRef. One shared String adapter serves both fields.
 */
package com.belretec.messenger.auth.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SessionTokenRequestDto_NotificationsDataDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SessionTokenRequestDto.NotificationsDataDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("deviceToken", "platform")
    private val stringAdapter: JsonAdapter<String>
    /**
     * Volatile so a constructor looked up on one thread is visible to others; concurrent first
     * calls may each look it up, which only repeats the same reflection.
     */
    @Volatile
    private var constructorRef: Constructor<SessionTokenRequestDto.NotificationsDataDto>? = null

    init {
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "deviceToken")
    }

    override fun fromJson(reader: JsonReader): SessionTokenRequestDto.NotificationsDataDto {
        reader.beginObject()

        var deviceToken: String? = null
        var platform: String? = null
        // Cleared bits mark parameters read from JSON; set bits fall back to their defaults
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    deviceToken = stringAdapter.fromJson(reader)
                    if (deviceToken == null) {
                        throw Util.unexpectedNull("deviceToken", "deviceToken", reader)
                    }
                }
                1 -> {
                    platform = stringAdapter.fromJson(reader)
                    if (platform == null) {
                        throw Util.unexpectedNull("platform", "platform", reader)
                    }
                    // Clearing bit 1 (value 2), the platform parameter's position, turns -1 into
                    // -3.
                    mask = mask and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -3 means platform came from JSON, so no default is needed; e.g.
        // {"deviceToken":"d","platform":"p"} takes this path, while {"deviceToken":"d"} leaves
        // mask at -1 and falls through.
        if (mask == -3) {
            if (deviceToken == null) {
                throw Util.missingProperty("deviceToken", "deviceToken", reader)
            }
            if (platform == null) {
                throw NullPointerException("null cannot be cast to non-null type kotlin.String")
            }
            return SessionTokenRequestDto.NotificationsDataDto(deviceToken, platform)
        }

        // Synthetic constructor that applies the default value for "platform"
        val localConstructor = constructorRef
            ?: SessionTokenRequestDto.NotificationsDataDto::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { constructorRef = it }

        // deviceToken has no default, so it must still be checked on this path before the
        // reflective call.
        if (deviceToken == null) {
            throw Util.missingProperty("deviceToken", "deviceToken", reader)
        }
        // Mask -1 keeps platform's bit set, so the constructor substitutes the default and ignores
        // the null passed for it; the trailing null fills the marker parameter.
        return localConstructor.newInstance(deviceToken, platform, mask, null)
    }

    /**
     * Both keys are always written, so an object whose platform came from the default now
     * serializes platform explicitly.
     */
    override fun toJson(writer: JsonWriter, value: SessionTokenRequestDto.NotificationsDataDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("deviceToken")
        stringAdapter.toJson(writer, value.deviceToken)

        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)

        writer.endObject()
    }

    override fun toString(): String = buildString(65) {
        append("GeneratedJsonAdapter").append('(')
        append("SessionTokenRequestDto.NotificationsDataDto")
        append(')')
    }
}
