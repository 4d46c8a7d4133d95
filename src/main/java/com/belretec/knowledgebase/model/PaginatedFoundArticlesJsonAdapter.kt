/*
 * Reads and writes PaginatedFoundArticles as an object with "pageInfo" and "results". Each value
 * is passed to a nested adapter taken from the Moshi instance, so parsing PageInfo runs through
 * whichever adapter Moshi supplies for that class. Both fields are required and must be non-null,
 * and a missing or null one stops parsing with an exception.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PaginatedFoundArticlesJsonAdapter(moshi: Moshi) : JsonAdapter<PaginatedFoundArticles>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "pageInfo", "results"
    )

    private val pageInfoAdapter: JsonAdapter<PageInfo> = moshi.adapter(PageInfo::class.java,
        emptySet(), "pageInfo")

    /**
     * The adapter is requested for the parameterized type List<SuggestedArticle>, so Moshi's
     * adapter for SuggestedArticle parses each element.
     */
    private val resultsAdapter: JsonAdapter<List<SuggestedArticle>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SuggestedArticle::class.java),
            emptySet(), "results")

    override fun fromJson(reader: JsonReader): PaginatedFoundArticles {
        var pageInfo: PageInfo? = null
        var results: List<SuggestedArticle>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, 0 for pageInfo and 1
            // for results, or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> pageInfo = pageInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pageInfo", "pageInfo", reader)
                1 -> results = resultsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "results", "results", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An empty results array is accepted as an empty list; only a missing key throws here.
        return PaginatedFoundArticles(
            pageInfo ?: throw Util.missingProperty("pageInfo", "pageInfo", reader),
            results ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PaginatedFoundArticles?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("pageInfo")
        pageInfoAdapter.toJson(writer, value.pageInfo)
        writer.name("results")
        resultsAdapter.toJson(writer, value.results)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(").append("PaginatedFoundArticles").append(')') }
}
