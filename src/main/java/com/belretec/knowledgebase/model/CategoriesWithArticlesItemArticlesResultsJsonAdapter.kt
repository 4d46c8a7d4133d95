/*
 * Reads and writes a CategoriesWithArticlesItemArticlesResults as a JSON object with the keys id,
 * title and lastPublishedAt. One String adapter serves both id and title, and an adapter for
 * primitive long serves lastPublishedAt. fromJson collects each known key into a nullable local
 * and skips unknown keys. After the closing brace it throws if any of the three is absent, while
 * an explicit JSON null fails at once. toJson writes the three keys in that order.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CategoriesWithArticlesItemArticlesResultsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoriesWithArticlesItemArticlesResults>() {
    /**
     * Positions 0, 1 and 2 select the branches for id, title and lastPublishedAt in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "lastPublishedAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    /**
     * Requests the adapter for the primitive long type rather than the boxed Long.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "lastPublishedAt")

    /**
     * Capacity 63 is a 21-character prefix, a 41-character class name and ')'.
     */
    override fun toString(): String = buildString(63) {
            append("GeneratedJsonAdapter(").append("CategoriesWithArticlesItemArticlesResults").append(')')
            }

    override fun fromJson(reader: JsonReader): CategoriesWithArticlesItemArticlesResults {
        var id: String? = null
        var title: String? = null
        var lastPublishedAt: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> lastPublishedAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastPublishedAt", "lastPublishedAt", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CategoriesWithArticlesItemArticlesResults(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                lastPublishedAt = lastPublishedAt ?: throw Util.missingProperty("lastPublishedAt",
                "lastPublishedAt", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value: CategoriesWithArticlesItemArticlesResults?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("lastPublishedAt")
        longAdapter.toJson(writer, value.lastPublishedAt)
        writer.endObject()
    }
}
