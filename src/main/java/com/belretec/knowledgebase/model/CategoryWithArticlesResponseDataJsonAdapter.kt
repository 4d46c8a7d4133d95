package com.belretec.knowledgebase.model

import com.belretec.messenger.support.Jt0
import com.belretec.messenger.support.Nc0
import com.belretec.messenger.support.pc0
import com.belretec.messenger.support.rb0
import com.belretec.messenger.support.rj1
import com.belretec.messenger.support.tc0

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
    private val options: pc0 = pc0.a("category")
    
    /**
     *
     * Adapter used for reading and writing Json data for value: [CategoryWithArticlesResponseData.category].
     *
     */
    private val categoryAdapter: rb0<CategoryWithArticles> = moshi.c(com.belretec.knowledgebase.model.CategoryWithArticles::class.java, kotlin.collections.emptySet(), "category")
    
    /**
     *
     * Deserializing the data into [CategoryWithArticlesResponseData]
     *
     */
    override fun a(reader: tc0): com.belretec.knowledgebase.model.CategoryWithArticlesResponseData {
        reader.f()
        var categoryValue_: com.belretec.knowledgebase.model.CategoryWithArticles? = null
        // Only index 0, category, is matched; a repeated key keeps the last value.
        while (reader.I()) {
            when(reader.f0(options)) {
                // A present but null category fails here through rj1.m.
                0 -> categoryValue_ = categoryAdapter.a(reader) ?: throw rj1.m("category", "category",
                reader)
                -1 -> {
                    // Other keys are handed to h0 and i0 and do not fail the read.
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.i()
        // Reaching here without a category key fails through rj1.g.
        return CategoryWithArticlesResponseData(
            category = categoryValue_ ?: throw rj1.g("category", "category", reader)
        )
    }

    /**
     *
     * Serializing the data [CategoryWithArticlesResponseData] into the given writer
     *
     */
    override fun e(writer: Nc0, value_: com.belretec.knowledgebase.model.CategoryWithArticlesResponseData?) {
        if(value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.f()
        writer.r("category")
        categoryAdapter.e(writer, value_.category)
        writer.g()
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
