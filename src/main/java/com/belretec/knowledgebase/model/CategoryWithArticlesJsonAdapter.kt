package com.belretec.knowledgebase.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

/**
 *
 * Adapter that reads and writes [CategoryWithArticles] as Json
 *
 */
class CategoryWithArticlesJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryWithArticles>() {
    /**
     *
     * Json reader options for deserializing data from Json
     *
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "articles")
    
    /**
     *
     * Adapter used for reading and writing Json data for value: [CategoryWithArticles.id].
     *
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "id")
    
    /**
     *
     * Adapter used for reading and writing Json data for value: [CategoryWithArticles.articles].
     *
     */
    private val articlesAdapter: JsonAdapter<CategoryWithArticlesArticles> = moshi.adapter(com.belretec.knowledgebase.model.CategoryWithArticlesArticles::class.java, kotlin.collections.emptySet(), "articles")
    
    /**
     *
     * Deserializing the data into [CategoryWithArticles]
     *
     */
    override fun fromJson(reader: JsonReader): com.belretec.knowledgebase.model.CategoryWithArticles {
        reader.beginObject()
        var idValue_: kotlin.String? = null
        var articlesValue_: com.belretec.knowledgebase.model.CategoryWithArticlesArticles? = null
        // Index 0 is id and 1 is articles, matching the order given to JsonReader.Options.of. A duplicate key
        // keeps the last value read.
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                // An explicit null is rejected here with Util.unexpectedNull, separate from the missing-key
                // error below.
                0 -> idValue_ = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                reader)
                1 -> articlesValue_ = articlesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articles", "articles",
                reader)
                -1 -> {
                    // Unmatched keys are consumed by skipName and skipValue without failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys leave their variable null, and Util.missingProperty reports the first one missing.
        return CategoryWithArticles(
            id = idValue_ ?: throw Util.missingProperty("id", "id", reader),
            articles = articlesValue_ ?: throw Util.missingProperty("articles", "articles", reader)
        )
    }

    /**
     *
     * Serializing the data [CategoryWithArticles] into the given writer
     *
     */
    override fun toJson(writer: JsonWriter, value_: com.belretec.knowledgebase.model.CategoryWithArticles?) {
        // The fields are written in a fixed order: id, then articles.
        if(value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("articles")
        articlesAdapter.toJson(writer, value_.articles)
        writer.endObject()
    }

    /**
     *
     * Get name of 'CategoryWithArticles' JsonAdapter
     *
     */
    override fun toString(): String = buildString(42) {
        // Capacity 42 is exactly 21 + 20 + 1 characters.
        append("GeneratedJsonAdapter(").append("CategoryWithArticles").append(')')
    }
}
