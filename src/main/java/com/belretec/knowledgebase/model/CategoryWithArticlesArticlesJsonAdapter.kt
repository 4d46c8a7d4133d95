package com.belretec.knowledgebase.model

import com.belretec.messenger.support.Jt0
import com.belretec.messenger.support.Nc0
import com.belretec.messenger.support.pc0
import com.belretec.messenger.support.rb0
import com.belretec.messenger.support.rj1
import com.belretec.messenger.support.tc0
import com.belretec.messenger.support.wH1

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
    private val options: pc0 = pc0.a("pageInfo", "results")
    
    /**
     *
     * Adapter used for reading and writing Json data for value: [CategoryWithArticlesArticles.pageInfo].
     *
     */
    private val pageInfoAdapter: rb0<PageInfo> = moshi.c(com.belretec.knowledgebase.model.PageInfo::class.java, kotlin.collections.emptySet(), "pageInfo")
    
    /**
     *
     * Adapter used for reading and writing Json data for value: [CategoryWithArticlesArticles.results].
     *
     */
    private val resultsAdapter: rb0<List<Article>> = moshi.c(wH1.h(List::class.java, com.belretec.knowledgebase.model.Article::class.java), kotlin.collections.emptySet(), "results")
    
    /**
     *
     * Deserializing the data into [CategoryWithArticlesArticles]
     *
     */
    override fun a(reader: tc0): com.belretec.knowledgebase.model.CategoryWithArticlesArticles {
        reader.f()
        var pageInfoValue_: com.belretec.knowledgebase.model.PageInfo? = null
        var resultsValue_: List<com.belretec.knowledgebase.model.Article>? = null
        // Branch indices follow the name order given to pc0.a: 0 is pageInfo, 1 is results. A
        // repeated key overwrites the earlier value.
        while (reader.I()) {
            when(reader.f0(options)) {
                // A key that is present but reads as null fails at once through rj1.m.
                0 -> pageInfoValue_ = pageInfoAdapter.a(reader) ?: throw rj1.m("pageInfo", "pageInfo",
                reader)
                1 -> resultsValue_ = resultsAdapter.a(reader) ?: throw rj1.m("results", "results",
                reader)
                -1 -> {
                    // Keys outside options do not fail the read; their values are passed to h0 and
                    // i0 and not stored.
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.i()
        // A field still unset here means its key never appeared, which is reported through rj1.g.
        return CategoryWithArticlesArticles(
            pageInfo = pageInfoValue_ ?: throw rj1.g("pageInfo", "pageInfo", reader),
            results = resultsValue_ ?: throw rj1.g("results", "results", reader)
        )
    }

    /**
     *
     * Serializing the data [CategoryWithArticlesArticles] into the given writer
     *
     */
    override fun e(writer: Nc0, value_: com.belretec.knowledgebase.model.CategoryWithArticlesArticles?) {
        // Both properties are non-null, so a null value has no fields to write.
        if(value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.f()
        writer.r("pageInfo")
        pageInfoAdapter.e(writer, value_.pageInfo)
        writer.r("results")
        resultsAdapter.e(writer, value_.results)
        writer.g()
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
