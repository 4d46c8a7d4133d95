package com.belretec.knowledgebase.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

/**
 *
 * Adapter that reads and writes [CategoryWithArticlesResponse] as Json
 *
 */
class CategoryWithArticlesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryWithArticlesResponse>() {
    /**
     *
     * Json reader options for deserializing data from Json
     *
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    
    /**
     *
     * Adapter used for reading and writing Json data for value: [CategoryWithArticlesResponse.data].
     *
     */
    private val dataAdapter: JsonAdapter<CategoryWithArticlesResponseData> = moshi.adapter(com.belretec.knowledgebase.model.CategoryWithArticlesResponseData::class.java, kotlin.collections.emptySet(), "data")
    
    /**
     *
     * Deserializing the data into [CategoryWithArticlesResponse]
     *
     */
    override fun fromJson(reader: JsonReader): com.belretec.knowledgebase.model.CategoryWithArticlesResponse {
        reader.beginObject()
        var data_Value_: com.belretec.knowledgebase.model.CategoryWithArticlesResponseData? = null
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                // Errors name the property data_ while the Json key is data.
                0 -> data_Value_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                reader)
                -1 -> {
                    reader.skipName()
                    // Any other key is passed to skipName and skipValue and its value is not kept.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing data key fails through Util.missingProperty after the object has been read.
        return CategoryWithArticlesResponse(
            data = data_Value_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    /**
     *
     * Serializing the data [CategoryWithArticlesResponse] into the given writer
     *
     */
    override fun toJson(writer: JsonWriter, value_: com.belretec.knowledgebase.model.CategoryWithArticlesResponse?) {
        if(value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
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
