/*
 * Converts between ArticleResponseData and a JSON object with a single article member, and
 * delegates that nested object to the adapter Moshi supplies for ArticleWithDetails. fromJson
 * skips unknown names and requires article to appear with a non-null value. toJson writes just
 * that member.
 */
package com.belretec.knowledgebase.model

import kotlin.collections.emptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.internal.Util

public class ArticleResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleResponseData>() {
    public final val options: JsonReader.Options = JsonReader.Options.of("article")

    /**
     * Fetched once at construction, so every parse reuses the same ArticleWithDetails adapter
     * instead of looking it up on each call.
     */
    public final val articleAdapter: JsonAdapter<ArticleWithDetails> = moshi.adapter(ArticleWithDetails::class.java, emptySet(), "article")

    override fun toString(): String = buildAdapterName(41, "ArticleResponseData")

    public override fun fromJson(reader: JsonReader): ArticleResponseData {
        reader.beginObject()
        var article: ArticleWithDetails? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null article throws straight away, while an absent one is caught by the
                // missing-property check after the object ends.
                0 ->
                        article = articleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("article", "article", reader)
            }
        }
        reader.endObject()
        return ArticleResponseData(
                article = article ?: throw Util.missingProperty("article", "article", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: ArticleResponseData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("article")
        articleAdapter.toJson(writer, value.article)
        writer.endObject()
    }
}
