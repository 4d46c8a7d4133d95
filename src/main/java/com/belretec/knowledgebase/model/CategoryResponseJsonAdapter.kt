/*
 * Reads and writes the outermost CategoryResponse object, whose one required key, data, is parsed
 * by the CategoryResponseData adapter obtained from Moshi. Unknown keys are skipped, and a null or
 * absent data value throws. Writing emits a single data key.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.internal.Util

class CategoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryResponse>() {

    private val options = Options.of("data")

    private val dataAdapter: JsonAdapter<CategoryResponseData> =
        moshi.adapter(CategoryResponseData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): CategoryResponse {
        reader.beginObject()
        var _data: CategoryResponseData? = null

        while (reader.hasNext()) {
            // Index 0 is the only entry in options, so every other key lands in the -1 branch.
            when (reader.selectName(options)) {
                0 -> {
                    _data = dataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("data_", "data", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {} the loop never runs, and the missing-property error is thrown here.
        return CategoryResponse(
            data = _data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CategoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // The nested output comes from the CategoryResponseData adapter, so its inner key order is
        // whatever that adapter writes.
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = buildAdapterName(38, "CategoryResponse")
}
