package com.belretec.knowledgebase.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

/**
 *
 * Adapter that reads and writes [CategoryWithArticlesResponseData] as Json
 *
 */
class CategoryWithArticlesResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryWithArticlesResponseData>() {
    /**
     *
     * Json reader options for deserializing data from Json
     *
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category")
    
    /**
     *
     * Adapter used for reading and writing Json data for value: [CategoryWithArticlesResponseData.category].
     *
     */
    private val categoryAdapter: JsonAdapter<CategoryWithArticles> = moshi.adapter(com.belretec.knowledgebase.model.CategoryWithArticles::class.java, kotlin.collections.emptySet(), "category")
    
    /**
     *
     * Deserializing the data into [CategoryWithArticlesResponseData]
     *
     */
    override fun fromJson(reader: JsonReader): com.belretec.knowledgebase.model.CategoryWithArticlesResponseData {
        reader.beginObject()
        var categoryValue_: com.belretec.knowledgebase.model.CategoryWithArticles? = null
        // Only index 0, category, is matched; a repeated key keeps the last value.
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                // A present but null category fails here through Util.unexpectedNull.
                0 -> categoryValue_ = categoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category",
                reader)
                -1 -> {
                    // Other keys are handed to skipName and skipValue and do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here without a category key fails through Util.missingProperty.
        return CategoryWithArticlesResponseData(
            category = categoryValue_ ?: throw Util.missingProperty("category", "category", reader)
        )
    }

    /**
     *
     * Serializing the data [CategoryWithArticlesResponseData] into the given writer
     *
     */
    override fun toJson(writer: JsonWriter, value_: com.belretec.knowledgebase.model.CategoryWithArticlesResponseData?) {
        if(value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("category")
        categoryAdapter.toJson(writer, value_.category)
        writer.endObject()
    }

    /**
     *
     * Get name of 'CategoryWithArticlesResponseData' JsonAdapter
     *
     */
    override fun toString(): String = buildString(54) {
        // Capacity 54 is exactly 21 + 32 + 1 characters.
        append("GeneratedJsonAdapter(").append("CategoryWithArticlesResponseData").append(')')
    }
}
