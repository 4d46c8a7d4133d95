package com.belretec.knowledgebase.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

/**
 *
 * Adapter that reads and writes [CategoryWithArticlesArticles] as Json
 *
 */
class CategoryWithArticlesArticlesJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryWithArticlesArticles>() {
    /**
     *
     * Json reader options for deserializing data from Json
     *
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pageInfo", "results")
    
    /**
     *
     * Adapter used for reading and writing Json data for value: [CategoryWithArticlesArticles.pageInfo].
     *
     */
    private val pageInfoAdapter: JsonAdapter<PageInfo> = moshi.adapter(com.belretec.knowledgebase.model.PageInfo::class.java, kotlin.collections.emptySet(), "pageInfo")
    
    /**
     *
     * Adapter used for reading and writing Json data for value: [CategoryWithArticlesArticles.results].
     *
     */
    private val resultsAdapter: JsonAdapter<List<Article>> = moshi.adapter(Types.newParameterizedType(List::class.java, com.belretec.knowledgebase.model.Article::class.java), kotlin.collections.emptySet(), "results")
    
    /**
     *
     * Deserializing the data into [CategoryWithArticlesArticles]
     *
     */
    override fun fromJson(reader: JsonReader): com.belretec.knowledgebase.model.CategoryWithArticlesArticles {
        reader.beginObject()
        var pageInfoValue_: com.belretec.knowledgebase.model.PageInfo? = null
        var resultsValue_: List<com.belretec.knowledgebase.model.Article>? = null
        // Branch indices follow the name order given to JsonReader.Options.of: 0 is pageInfo, 1 is results. A
        // repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                // A key that is present but reads as null fails at once through Util.unexpectedNull.
                0 -> pageInfoValue_ = pageInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageInfo", "pageInfo",
                reader)
                1 -> resultsValue_ = resultsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results", "results",
                reader)
                -1 -> {
                    // Keys outside options do not fail the read; their values are passed to skipName and
                    // skipValue and not stored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field still unset here means its key never appeared, which is reported through Util.missingProperty.
        return CategoryWithArticlesArticles(
            pageInfo = pageInfoValue_ ?: throw Util.missingProperty("pageInfo", "pageInfo", reader),
            results = resultsValue_ ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    /**
     *
     * Serializing the data [CategoryWithArticlesArticles] into the given writer
     *
     */
    override fun toJson(writer: JsonWriter, value_: com.belretec.knowledgebase.model.CategoryWithArticlesArticles?) {
        // Both properties are non-null, so a null value has no fields to write.
        if(value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("pageInfo")
        pageInfoAdapter.toJson(writer, value_.pageInfo)
        writer.name("results")
        resultsAdapter.toJson(writer, value_.results)
        writer.endObject()
    }

    /**
     *
     * Get name of 'CategoryWithArticlesArticles' JsonAdapter
     *
     */
    override fun toString(): String = buildString(50) {
        // Capacity 50 is exact: 21 prefix characters, 28 for the name and 1 for the parenthesis.
        append("GeneratedJsonAdapter(").append("CategoryWithArticlesArticles").append(')')
    }
}
