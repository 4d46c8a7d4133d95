/*
 * Maps a JSON object with one required category key to CategoryResponseData and back. Parsing of
 * the nested value is handed to the adapter Moshi supplies for CategoryWithRelation. This adapter
 * only checks that the key is present and not null, and it skips any other keys.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.internal.Util

class CategoryResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryResponseData>() {

    private val options = Options.of("category")

    private val categoryAdapter: JsonAdapter<CategoryWithRelation> =
        moshi.adapter(CategoryWithRelation::class.java, emptySet(), "category")

    override fun fromJson(reader: JsonReader): CategoryResponseData {
        reader.beginObject()
        var _category: CategoryWithRelation? = null

        // Keys are handled in any order; a repeated category key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    _category = categoryAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("category", "category", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object such as {"other":1} gets through the loop but throws here, because category
        // was never set.
        return CategoryResponseData(
            category = _category
                ?: throw Util.missingProperty("category", "category", reader)
        )
    }

    /**
     * Writes exactly one key; a null value_ throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CategoryResponseData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        categoryAdapter.toJson(writer, value_.category)
        writer.endObject()
    }

    override fun toString(): String = buildAdapterName(42, "CategoryResponseData")
}
