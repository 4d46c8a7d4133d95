/*
 * Reads and writes the outer CategoriesWithArticlesResponse envelope, a JSON object whose data key
 * holds CategoriesWithArticlesResponseData. Parsing of data is passed to the Moshi adapter for
 * that type, so one call here drives the whole tree down to individual articles. Unknown keys are
 * skipped, and a null or absent data key throws.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CategoriesWithArticlesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoriesWithArticlesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<CategoriesWithArticlesResponseData> =
            moshi.adapter<CategoriesWithArticlesResponseData>(CategoriesWithArticlesResponseData::class.java,
            emptySet(), "data")

    /**
     * Capacity 52 is a 21-character prefix, a 30-character class name and ')'.
     */
    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("CategoriesWithArticlesResponse").append(')') }

    override fun fromJson(reader: JsonReader): CategoriesWithArticlesResponse {
        var `data`: CategoriesWithArticlesResponseData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The first name argument labels the error message and the second is the JSON key,
                // so errors here report data_ while the key read is data.
                0 -> `data` = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CategoriesWithArticlesResponse(
                data = `data` ?: throw Util.missingProperty("data_", "data", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value: CategoriesWithArticlesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
