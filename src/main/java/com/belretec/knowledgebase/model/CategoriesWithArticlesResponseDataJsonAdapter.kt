/*
 * Converts CategoriesWithArticlesResponseData to and from a JSON object with one key,
 * categoriesWithArticles. That list is read and written through a Moshi adapter for a List of
 * CategoriesWithSubCategories. fromJson skips any other key and fails at once on an explicit JSON
 * null for the list. It also fails after the object closes if the key never appeared, while an
 * empty array is accepted and gives an empty list. toJson writes just that key and throws for a
 * null root.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CategoriesWithArticlesResponseDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoriesWithArticlesResponseData>() {
    /**
     * With a single option, selectName only ever returns 0 or -1 here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categoriesWithArticles")

    private val categoriesWithArticlesAdapter: JsonAdapter<List<CategoriesWithSubCategories>> =
            moshi.adapter<List<CategoriesWithSubCategories>>(Types.newParameterizedType(List::class.java,
            CategoriesWithSubCategories::class.java), emptySet(), "categoriesWithArticles")

    /**
     * Capacity 56 is a 21-character prefix, a 34-character class name and ')'.
     */
    override fun toString(): String = buildString(56) {
            append("GeneratedJsonAdapter(").append("CategoriesWithArticlesResponseData").append(')')
            }

    override fun fromJson(reader: JsonReader): CategoriesWithArticlesResponseData {
        var categoriesWithArticles: List<CategoriesWithSubCategories>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key repeats, the later list replaces the earlier one.
                0 -> categoriesWithArticles = categoriesWithArticlesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoriesWithArticles", "categoriesWithArticles", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CategoriesWithArticlesResponseData(
                categoriesWithArticles = categoriesWithArticles ?: throw Util.missingProperty("categoriesWithArticles",
                        "categoriesWithArticles", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value: CategoriesWithArticlesResponseData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categoriesWithArticles")
        categoriesWithArticlesAdapter.toJson(writer, value.categoriesWithArticles)
        writer.endObject()
    }
}
