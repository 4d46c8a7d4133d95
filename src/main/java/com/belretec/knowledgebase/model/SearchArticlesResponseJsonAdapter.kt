/*
 * Reads and writes SearchArticlesResponse, the outermost object. It takes the "data" key and
 * passes its value down a chain of adapters: SearchArticlesResponseData, then
 * PaginatedFoundArticles, then PageInfo and the SuggestedArticle list. Any failure deeper in that
 * chain propagates out of fromJson here.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchArticlesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchArticlesResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "data"
    )

    private val dataAdapter: JsonAdapter<SearchArticlesResponseData> =
        moshi.adapter(SearchArticlesResponseData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): SearchArticlesResponse {
        var `data`: SearchArticlesResponseData? = null

        // For {"data":{}}, the nested adapter fails on the missing searchArticles key before this
        // method reaches its own check. For {}, this method throws for data.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors report "data_" as the property label and "data" as the JSON name.
                0 -> `data` = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SearchArticlesResponse(
            `data` ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchArticlesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(44) { append("GeneratedJsonAdapter(").append("SearchArticlesResponse").append(')') }
}
