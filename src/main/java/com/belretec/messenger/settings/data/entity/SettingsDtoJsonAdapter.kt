/*
 * Reads and writes SettingsDto as a JSON object for Moshi. fromJson walks the object's keys once
 * and matches each against options by position. It hands each value to a child adapter that was
 * fetched from the Moshi instance at construction, and it builds the DTO only after endObject.
 * toJson writes the three keys in a fixed order through the same child adapters.
 */
package com.belretec.messenger.settings.data.entity

import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

internal class SettingsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SettingsDto>() {
    /**
     * selectName returns 0, 1 or 2 in this key order, and the when in fromJson depends on that
     * order.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("avatars", "style", "general")
    /**
     * List<String> is described as a parameterized type so that Moshi resolves an adapter for a
     * list of strings rather than for a raw List.
     */
    val avatarsAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), kotlin.collections.emptySet(), "avatars")

    val styleAdapter: JsonAdapter<SettingsDto.Style> = moshi.adapter(
        SettingsDto.Style::class.java, kotlin.collections.emptySet(), "style")
    val generalAdapter: JsonAdapter<SettingsDto.General> = moshi.adapter(
        SettingsDto.General::class.java, kotlin.collections.emptySet(), "general")

    override fun fromJson(reader: JsonReader): SettingsDto {
        var avatars: List<String>? = null
        var style: SettingsDto.Style? = null
        var general: SettingsDto.General? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1, and the key is skipped with its value; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> avatars = avatarsAdapter.fromJson(reader)
                // An explicit JSON null for style or general throws at once, while a null for
                // avatars is simply kept.
                1 -> style = styleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("style", "style", reader)
                2 -> general = generalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("general", "general", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so a missing style or general throws
        // here; for example {"avatars":[]} fails on style.
        return SettingsDto(
            avatars = avatars,
            style = style ?: throw Util.missingProperty("style", "style", reader),
            general = general ?: throw Util.missingProperty("general", "general", reader)
        )
    }

    /**
     * A null SettingsDto cannot be written without nullSafe; otherwise all three keys are always
     * written, with avatars passed through even when null.
     */
    override fun toJson(writer: JsonWriter, value: SettingsDto?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("avatars")
        avatarsAdapter.toJson(writer, value.avatars)
        writer.name("style")
        styleAdapter.toJson(writer, value.style)
        writer.name("general")
        generalAdapter.toJson(writer, value.general)
        writer.endObject()
    }

    override fun toString(): String = buildAdapterName(33, "SettingsDto")
}
