/*
 * Reads and writes SessionTokenRequestDto as a JSON object with Moshi, mapping the keys
 * messengerToken, previousSessionToken and pushNotification onto the data class. Each value is
 * handed to a per-field adapter looked up once in init. The options table lets the reader match a
 * name quickly, and the index it returns picks the branch in fromJson. Only messengerToken must be
 * present and non-null; the other two accept null or absence.
 */
package com.belretec.messenger.auth.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SessionTokenRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SessionTokenRequestDto>() {

    /**
     * Index order here must match the when branches in fromJson, so reordering these names would
     * silently swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "messengerToken",
        "previousSessionToken",
        "pushNotification"
    )

    private val messengerTokenAdapter: JsonAdapter<String>
    private val previousSessionTokenAdapter: JsonAdapter<String?>
    private val notificationsDataAdapter: JsonAdapter<SessionTokenRequestDto.NotificationsDataDto?>

    init {
        val emptySet = emptySet<Annotation>()
        messengerTokenAdapter = moshi.adapter(String::class.java, emptySet, "messengerToken")
        previousSessionTokenAdapter = moshi.adapter(String::class.java, emptySet, "previousSessionToken")
        notificationsDataAdapter = moshi.adapter(
            SessionTokenRequestDto.NotificationsDataDto::class.java,
            emptySet,
            "notificationsData"
        )
    }

    override fun fromJson(reader: JsonReader): SessionTokenRequestDto {
        reader.beginObject()
        var messengerToken: String? = null
        var previousSessionToken: String? = null
        var notificationsData: SessionTokenRequestDto.NotificationsDataDto? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull at once, and a repeated key simply
                // overwrites the earlier value.
                0 -> {
                    messengerToken = messengerTokenAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("messengerToken", "messengerToken", reader)
                }
                1 -> {
                    previousSessionToken = previousSessionTokenAdapter.fromJson(reader)
                }
                2 -> {
                    notificationsData = notificationsDataAdapter.fromJson(reader)
                }
                -1 -> {
                    // An unrecognized key is consumed as name and value together, so the loop
                    // stays aligned on the next property.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A missing messengerToken is reported as missingProperty only after the whole object is
        // consumed; e.g. {"previousSessionToken":"a"} fails here, while {"messengerToken":null}
        // has already failed in the loop.
        return SessionTokenRequestDto(
            messengerToken = messengerToken
                ?: throw Util.missingProperty("messengerToken", "messengerToken", reader),
            previousSessionToken = previousSessionToken,
            notificationsData = notificationsData
        )
    }

    /**
     * Keys are written in a fixed order even when the nullable fields are null, so whether those
     * keys appear depends on the nested adapters and the writer's null handling.
     */
    override fun toJson(writer: JsonWriter, value: SessionTokenRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("messengerToken")
        messengerTokenAdapter.toJson(writer, value.messengerToken)

        writer.name("previousSessionToken")
        previousSessionTokenAdapter.toJson(writer, value.previousSessionToken)

        writer.name("pushNotification")
        notificationsDataAdapter.toJson(writer, value.notificationsData)

        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter").append('(')
        append("SessionTokenRequestDto")
        append(')')
    }
}
