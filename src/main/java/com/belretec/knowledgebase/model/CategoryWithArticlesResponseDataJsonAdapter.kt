package com.belretec.knowledgebase.model

import com.squareup.moshi.Moshi as Jt0
import com.squareup.moshi.JsonWriter as Nc0
import com.squareup.moshi.JsonReader.Options as pc0
import com.squareup.moshi.JsonAdapter as rb0
import com.squareup.moshi.internal.Util as rj1
import com.squareup.moshi.JsonReader as tc0

/**
 *
 * Adapter that reads and writes [CategoryWithArticlesResponseData] as Json
 *
 */
class CategoryWithArticlesResponseDataJsonAdapter(moshi: Jt0) : rb0<CategoryWithArticlesResponseData>() {
    /**
     *
     * Json reader options for deserializing data from Json
     *
     */
    private val options: pc0 = pc0.of("category")
    
    /**
     *
     * Adapter used for reading and writing Json data for value: [CategoryWithArticlesResponseData.category].
     *
     */
    private val categoryAdapter: rb0<CategoryWithArticles> = moshi.adapter(com.belretec.knowledgebase.model.CategoryWithArticles::class.java, kotlin.collections.emptySet(), "category")
    
    /**
     *
     * Deserializing the data into [CategoryWithArticlesResponseData]
     *
     */
    override fun fromJson(reader: tc0): com.belretec.knowledgebase.model.CategoryWithArticlesResponseData {
        reader.beginObject()
        var categoryValue_: com.belretec.knowledgebase.model.CategoryWithArticles? = null
        // Only index 0, category, is matched; a repeated key keeps the last value.
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                // A present but null category fails here through rj1.unexpectedNull.
                0 -> categoryValue_ = categoryAdapter.fromJson(reader) ?: throw rj1.unexpectedNull("category", "category",
                reader)
                -1 -> {
                    // Other keys are handed to skipName and skipValue and do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here without a category key fails through rj1.missingProperty.
        return CategoryWithArticlesResponseData(
            category = categoryValue_ ?: throw rj1.missingProperty("category", "category", reader)
        )
    }

    /**
     *
     * Serializing the data [CategoryWithArticlesResponseData] into the given writer
     *
     */
    override fun toJson(writer: Nc0, value_: com.belretec.knowledgebase.model.CategoryWithArticlesResponseData?) {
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
