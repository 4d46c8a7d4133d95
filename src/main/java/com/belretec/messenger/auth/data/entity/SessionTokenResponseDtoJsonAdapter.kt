/*
 * Converts SessionTokenResponseDto to and from a JSON object with one required string key,
 * sessionToken, stored in the Kotlin property token. Unknown keys are skipped on read, and toJson
 * writes only sessionToken.
 */
package com.belretec.messenger.auth.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SessionTokenResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SessionTokenResponseDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("sessionToken")
    private val stringAdapter: JsonAdapter<String>

    init {
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "token")
    }

    override fun fromJson(reader: JsonReader): SessionTokenResponseDto {
        reader.beginObject()
        var token: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails immediately with unexpectedNull, naming both the property
                    // token and the key sessionToken.
                    token = stringAdapter.fromJson(reader)
                    if (token == null) {
                        throw Util.unexpectedNull("token", "sessionToken", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // An object with no sessionToken key, including {}, reaches here with token still null and
        // fails with missingProperty.
        return SessionTokenResponseDto(
            token = token ?: throw Util.missingProperty("token", "sessionToken", reader)
        )
    }

    /**
     * A null value cannot be written directly; callers must wrap the adapter with nullSafe(), as
     * the message says.
     */
    override fun toJson(writer: JsonWriter, value: SessionTokenResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("sessionToken")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter").append('(')
        append("SessionTokenResponseDto")
        append(')')
    }
}
