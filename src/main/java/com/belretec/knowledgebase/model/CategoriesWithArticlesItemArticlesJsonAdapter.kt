/*
 * Converts CategoriesWithArticlesItemArticles to and from a JSON object with the keys pageInfo and
 * results. Each value is handed to a nested adapter that is taken from the Moshi instance at
 * construction. Reading walks the object key by key, keeps the last value seen for each known key
 * and skips unknown keys. The result is built only after the closing brace, so both keys must
 * appear with non-null values. Writing emits both keys in fixed order and rejects a null root
 * value.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CategoriesWithArticlesItemArticlesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoriesWithArticlesItemArticles>() {
    /**
     * The order here must match the when branches in fromJson: pageInfo is index 0 and results is
     * index 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pageInfo", "results")

    private val pageInfoAdapter: JsonAdapter<PageInfo> = moshi.adapter<PageInfo>(PageInfo::class.java,
            emptySet(), "pageInfo")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi resolves an adapter for a List
     * of result items instead of a raw List.
     */
    private val resultsAdapter: JsonAdapter<List<CategoriesWithArticlesItemArticlesResults>> =
            moshi.adapter<List<CategoriesWithArticlesItemArticlesResults>>(Types.newParameterizedType(List::class.java,
            CategoriesWithArticlesItemArticlesResults::class.java), emptySet(), "results")

    /**
     * Capacity 56 is the exact length of the output: a 21-character prefix, a 34-character class
     * name and the closing parenthesis.
     */
    override fun toString(): String = buildString(56) {
            append("GeneratedJsonAdapter(").append("CategoriesWithArticlesItemArticles").append(')') }

    override fun fromJson(reader: JsonReader): CategoriesWithArticlesItemArticles {
        var pageInfo: PageInfo? = null
        var results: List<CategoriesWithArticlesItemArticlesResults>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> pageInfo = pageInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageInfo", "pageInfo", reader)
                1 -> results = resultsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results", "results", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CategoriesWithArticlesItemArticles(
                pageInfo = pageInfo ?: throw Util.missingProperty("pageInfo", "pageInfo", reader),
                results = results ?: throw Util.missingProperty("results", "results", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value: CategoriesWithArticlesItemArticles?) {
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
}
