package com.belretec.knowledgebase.model

import com.belretec.messenger.support.Jt0
import com.belretec.messenger.support.Nc0
import com.belretec.messenger.support.pc0
import com.belretec.messenger.support.rb0
import com.belretec.messenger.support.rj1
import com.belretec.messenger.support.tc0

/**
 *
 * Adapter that reads and writes [CategoryWithArticles] as Json
 *
 */
class CategoryWithArticlesJsonAdapter(moshi: Jt0) : rb0<CategoryWithArticles>() {
    /**
     *
     * Json reader options for deserializing data from Json
     *
     */
    private val options: pc0 = pc0.a("id", "articles")
    
    /**
     *
     * Adapter used for reading and writing Json data for value: [CategoryWithArticles.id].
     *
     */
    private val idAdapter: rb0<String> = moshi.c(String::class.java, kotlin.collections.emptySet(), "id")
    
    /**
     *
     * Adapter used for reading and writing Json data for value: [CategoryWithArticles.articles].
     *
     */
    private val articlesAdapter: rb0<CategoryWithArticlesArticles> = moshi.c(com.belretec.knowledgebase.model.CategoryWithArticlesArticles::class.java, kotlin.collections.emptySet(), "articles")
    
    /**
     *
     * Deserializing the data into [CategoryWithArticles]
     *
     */
    override fun a(reader: tc0): com.belretec.knowledgebase.model.CategoryWithArticles {
        reader.f()
        var idValue_: kotlin.String? = null
        var articlesValue_: com.belretec.knowledgebase.model.CategoryWithArticlesArticles? = null
        // Index 0 is id and 1 is articles, matching the order given to pc0.a. A duplicate key
        // keeps the last value read.
        while (reader.I()) {
            when(reader.f0(options)) {
                // An explicit null is rejected here with rj1.m, separate from the missing-key
                // error below.
                0 -> idValue_ = idAdapter.a(reader) ?: throw rj1.m("id", "id",
                reader)
                1 -> articlesValue_ = articlesAdapter.a(reader) ?: throw rj1.m("articles", "articles",
                reader)
                -1 -> {
                    // Unmatched keys are consumed by h0 and i0 without failing the read.
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.i()
        // Absent keys leave their variable null, and rj1.g reports the first one missing.
        return CategoryWithArticles(
            id = idValue_ ?: throw rj1.g("id", "id", reader),
            articles = articlesValue_ ?: throw rj1.g("articles", "articles", reader)
        )
    }

    /**
     *
     * Serializing the data [CategoryWithArticles] into the given writer
     *
     */
    override fun e(writer: Nc0, value_: com.belretec.knowledgebase.model.CategoryWithArticles?) {
        // The fields are written in a fixed order: id, then articles.
        if(value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.f()
        writer.r("id")
        idAdapter.e(writer, value_.id)
        writer.r("articles")
        articlesAdapter.e(writer, value_.articles)
        writer.g()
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
