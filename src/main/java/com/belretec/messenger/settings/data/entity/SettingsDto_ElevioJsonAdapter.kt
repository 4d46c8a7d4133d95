/*
 * Reads and writes SettingsDto.Elevio for Moshi with the same key-matching loop as the other
 * settings adapters. Because its one field is optional, fromJson has no missing-property check.
 */
package com.belretec.messenger.settings.data.entity

import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter

internal class SettingsDto_ElevioJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SettingsDto.Elevio>() {
    val options: JsonReader.Options = JsonReader.Options.of("companyId")
    val companyIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "companyId")

    override fun fromJson(reader: JsonReader): SettingsDto.Elevio {
        // Starting as null means an absent companyId and an explicit null both give
        // Elevio(companyId = null), and an empty object {} is accepted.
        var companyId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is companyId, the only entry in options; if the key repeats, the last
                // value wins.
                0 -> companyId = companyIdAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SettingsDto.Elevio(
            companyId = companyId
        )
    }

    /**
     * Writing a null Elevio throws, while a null companyId is handed to companyIdAdapter under its
     * key.
     */
    override fun toJson(writer: JsonWriter, value: SettingsDto.Elevio?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("companyId")
        companyIdAdapter.toJson(writer, value.companyId)
        writer.endObject()
    }

    override fun toString(): String = buildAdapterName(40, "SettingsDto.Elevio")
}
