/*
 * Parses the outer data envelope of an account-settings response, delegating its contents to the
 * AccountSettingsResponseData adapter from Moshi, and writes the envelope back under the same key.
 * Only "data" is recognised, and other keys are skipped together with their values.
 */
package com.belretec.knowledgebase.model

import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AccountSettingsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccountSettingsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<AccountSettingsResponseData> =
        moshi.adapter(AccountSettingsResponseData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): AccountSettingsResponse {
        var data: AccountSettingsResponseData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error reports name the property "data_" and the JSON key "data", so failure
                // messages show both spellings.
                0 -> {
                    data =
                        dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With no data key, for example {"error":"x"}, the loop skips that entry and this line
        // throws missingProperty.
        return AccountSettingsResponse(data = data ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AccountSettingsResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = buildAdapterName(45, "AccountSettingsResponse")
}
