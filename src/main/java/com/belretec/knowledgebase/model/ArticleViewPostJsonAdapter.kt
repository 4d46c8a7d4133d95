/*
 * Converts between ArticleViewPost and a JSON object with articleTitle and pageUrl members.
 * fromJson reads both through one shared String adapter, ignores other names, and needs both
 * values present and non-null. toJson writes them in that order.
 */
package com.belretec.knowledgebase.model

import kotlin.collections.emptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.internal.Util

public class ArticleViewPostJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleViewPost>() {
    public final val options: JsonReader.Options = JsonReader.Options.of("articleTitle", "pageUrl")

    /**
     * One adapter serves both fields because both are non-null strings.
     */
    public final val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "articleTitle")

    override fun toString(): String = buildAdapterName(37, "ArticleViewPost")

    public override fun fromJson(reader: JsonReader): ArticleViewPost {
        reader.beginObject()
        var articleTitle: String? = null
        var pageUrl: String? = null
        // Names may arrive in any order, and each match stores its value in its own local, so a
        // repeated name keeps the last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                        articleTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articleTitle", "articleTitle", reader)
                1 ->
                        pageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageUrl", "pageUrl", reader)
            }
        }
        reader.endObject()
        // Arguments are checked in order, so when both fields are missing the error names
        // articleTitle before pageUrl.
        return ArticleViewPost(
                articleTitle = articleTitle ?: throw Util.missingProperty("articleTitle", "articleTitle", reader),
                pageUrl = pageUrl ?: throw Util.missingProperty("pageUrl", "pageUrl", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: ArticleViewPost?) {
        // A null value throws, so wrap the adapter with nullSafe() to allow writing null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("articleTitle")
        stringAdapter.toJson(writer, value.articleTitle)
        writer.name("pageUrl")
        stringAdapter.toJson(writer, value.pageUrl)
        writer.endObject()
    }
}
