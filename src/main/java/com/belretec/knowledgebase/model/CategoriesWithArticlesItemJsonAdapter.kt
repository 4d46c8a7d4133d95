/*
 * Maps CategoriesWithArticlesItem to and from a JSON object with the keys id, title and articles.
 * The articles value goes to the Moshi adapter for CategoriesWithArticlesItemArticles, which in
 * turn reads pageInfo and the results list, so one call parses the whole nested page. All three
 * keys are required: a JSON null fails at that key, and a missing key fails after the object
 * closes. Unknown keys are skipped along with their values.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CategoriesWithArticlesItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoriesWithArticlesItem>() {
    /**
     * This order fixes the indices used in fromJson: 0 for id, 1 for title and 2 for articles.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "articles")

    /**
     * One String adapter serves both id and title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val articlesAdapter: JsonAdapter<CategoriesWithArticlesItemArticles> =
            moshi.adapter<CategoriesWithArticlesItemArticles>(CategoriesWithArticlesItemArticles::class.java,
            emptySet(), "articles")

    /**
     * Capacity 48 is a 21-character prefix, a 26-character class name and ')'.
     */
    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("CategoriesWithArticlesItem").append(')') }

    override fun fromJson(reader: JsonReader): CategoriesWithArticlesItem {
        var id: String? = null
        var title: String? = null
        var articles: CategoriesWithArticlesItemArticles? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> articles = articlesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articles", "articles", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CategoriesWithArticlesItem(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                articles = articles ?: throw Util.missingProperty("articles", "articles", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value: CategoriesWithArticlesItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("articles")
        articlesAdapter.toJson(writer, value.articles)
        writer.endObject()
    }
}
