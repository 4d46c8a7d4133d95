package com.belretec.knowledgebase.model

import com.belretec.messenger.support.Jt0
import com.belretec.messenger.support.Nc0
import com.belretec.messenger.support.pc0
import com.belretec.messenger.support.rb0
import com.belretec.messenger.support.rj1
import com.belretec.messenger.support.tc0

/**
 *
 * Adapter that reads and writes [CategoryWithArticlesResponse] as Json
 *
 */
class CategoryWithArticlesResponseJsonAdapter(moshi: Jt0) : rb0<CategoryWithArticlesResponse>() {
    /**
     *
     * Json reader options for deserializing data from Json
     *
     */
    private val options: pc0 = pc0.a("data")
    
    /**
     *
     * Adapter used for reading and writing Json data for value: [CategoryWithArticlesResponse.data].
     *
     */
    private val dataAdapter: rb0<CategoryWithArticlesResponseData> = moshi.c(com.belretec.knowledgebase.model.CategoryWithArticlesResponseData::class.java, kotlin.collections.emptySet(), "data")
    
    /**
     *
     * Deserializing the data into [CategoryWithArticlesResponse]
     *
     */
    override fun a(reader: tc0): com.belretec.knowledgebase.model.CategoryWithArticlesResponse {
        reader.f()
        var data_Value_: com.belretec.knowledgebase.model.CategoryWithArticlesResponseData? = null
        while (reader.I()) {
            when(reader.f0(options)) {
                // Errors name the property data_ while the Json key is data.
                0 -> data_Value_ = dataAdapter.a(reader) ?: throw rj1.m("data_", "data",
                reader)
                -1 -> {
                    reader.h0()
                    // Any other key is passed to h0 and i0 and its value is not kept.
                    reader.i0()
                }
            }
        }
        reader.i()
        // A missing data key fails through rj1.g after the object has been read.
        return CategoryWithArticlesResponse(
            data = data_Value_ ?: throw rj1.g("data_", "data", reader)
        )
    }

    /**
     *
     * Serializing the data [CategoryWithArticlesResponse] into the given writer
     *
     */
    override fun e(writer: Nc0, value_: com.belretec.knowledgebase.model.CategoryWithArticlesResponse?) {
        if(value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.f()
        writer.r("data")
        dataAdapter.e(writer, value_.data)
        writer.g()
    }

    /**
     *
     * Get name of 'CategoryWithArticlesResponse' JsonAdapter
     *
     */
    override fun toString(): String = buildString(50) {
        // Capacity 50 is exactly 21 + 28 + 1 characters.
        append("GeneratedJsonAdapter(").append("CategoryWithArticlesResponse").append(')')
    }
}
