package com.belretec.knowledgebase.model

import com.squareup.moshi.Moshi as Jt0
import com.squareup.moshi.JsonWriter as Nc0
import com.squareup.moshi.JsonReader.Options as pc0
import com.squareup.moshi.JsonAdapter as rb0
import com.squareup.moshi.internal.Util as rj1
import com.squareup.moshi.JsonReader as tc0
import com.squareup.moshi.Types as wH1

/**
 *
 * Adapter that reads and writes [CategoryWithArticlesArticles] as Json
 *
 */
class CategoryWithArticlesArticlesJsonAdapter(moshi: Jt0) : rb0<CategoryWithArticlesArticles>() {
    /**
     *
     * Json reader options for deserializing data from Json
     *
     */
    private val options: pc0 = pc0.of("pageInfo", "results")
    
    /**
     *
     * Adapter used for reading and writing Json data for value: [CategoryWithArticlesArticles.pageInfo].
     *
     */
    private val pageInfoAdapter: rb0<PageInfo> = moshi.adapter(com.belretec.knowledgebase.model.PageInfo::class.java, kotlin.collections.emptySet(), "pageInfo")
    
    /**
     *
     * Adapter used for reading and writing Json data for value: [CategoryWithArticlesArticles.results].
     *
     */
    private val resultsAdapter: rb0<List<Article>> = moshi.adapter(wH1.newParameterizedType(List::class.java, com.belretec.knowledgebase.model.Article::class.java), kotlin.collections.emptySet(), "results")
    
    /**
     *
     * Deserializing the data into [CategoryWithArticlesArticles]
     *
     */
    override fun fromJson(reader: tc0): com.belretec.knowledgebase.model.CategoryWithArticlesArticles {
        reader.beginObject()
        var pageInfoValue_: com.belretec.knowledgebase.model.PageInfo? = null
        var resultsValue_: List<com.belretec.knowledgebase.model.Article>? = null
        // Branch indices follow the name order given to pc0.of: 0 is pageInfo, 1 is results. A
        // repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                // A key that is present but reads as null fails at once through rj1.unexpectedNull.
                0 -> pageInfoValue_ = pageInfoAdapter.fromJson(reader) ?: throw rj1.unexpectedNull("pageInfo", "pageInfo",
                reader)
                1 -> resultsValue_ = resultsAdapter.fromJson(reader) ?: throw rj1.unexpectedNull("results", "results",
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
        // A field still unset here means its key never appeared, which is reported through rj1.missingProperty.
        return CategoryWithArticlesArticles(
            pageInfo = pageInfoValue_ ?: throw rj1.missingProperty("pageInfo", "pageInfo", reader),
            results = resultsValue_ ?: throw rj1.missingProperty("results", "results", reader)
        )
    }

    /**
     *
     * Serializing the data [CategoryWithArticlesArticles] into the given writer
     *
     */
    override fun toJson(writer: Nc0, value_: com.belretec.knowledgebase.model.CategoryWithArticlesArticles?) {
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
