/*
 * Reads and writes the JSON form of CategoriesWithSubCategories, which has four required
 * properties: id, title, articles and subCategories. fromJson keeps one nullable local per
 * property and fills them as keys match the options table, skipping all other keys. Only after
 * closing the object does it check that each property was seen. toJson writes all four keys in a
 * fixed order through the same child adapters, which are created once per adapter instance from
 * the given Moshi and shared by every call.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CategoriesWithSubCategoriesJsonAdapter(moshi: Moshi) : JsonAdapter<CategoriesWithSubCategories>() {

    private val options = Options.of("id", "title", "articles", "subCategories")

    /**
     * Both id and title are read and written through this one String adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val articlesAdapter: JsonAdapter<CategoriesWithArticlesItemArticles> =
        moshi.adapter(CategoriesWithArticlesItemArticles::class.java, emptySet(), "articles")

    private val subCategoriesAdapter: JsonAdapter<List<CategoriesWithArticlesItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CategoriesWithArticlesItem::class.java), emptySet(), "subCategories")

    override fun fromJson(reader: JsonReader): CategoriesWithSubCategories {
        reader.beginObject()
        var _id: String? = null
        var _title: String? = null
        var _articles: CategoriesWithArticlesItemArticles? = null
        var _subCategories: List<CategoriesWithArticlesItem>? = null

        while (reader.hasNext()) {
            // selectName returns the key's position in options (id 0, title 1, articles 2,
            // subCategories 3) and consumes the name, or returns -1 and leaves the name unread,
            // which is why the -1 branch calls skipName.
            when (reader.selectName(options)) {
                0 -> {
                    _id = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    _title = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)
                }
                2 -> {
                    _articles = articlesAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("articles", "articles", reader)
                }
                3 -> {
                    _subCategories = subCategoriesAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("subCategories", "subCategories", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects and arrays included, so
                    // an unknown key leaves the reader positioned at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing properties are checked in the order written, so an object lacking both id and
        // title reports id.
        return CategoriesWithSubCategories(
            id = _id ?: throw Util.missingProperty("id", "id", reader),
            title = _title ?: throw Util.missingProperty("title", "title", reader),
            articles = _articles ?: throw Util.missingProperty("articles", "articles", reader),
            subCategories = _subCategories ?: throw Util.missingProperty("subCategories", "subCategories", reader)
        )
    }

    /**
     * Passing null throws instead of writing JSON null; calling nullSafe() on this adapter is the
     * way to accept nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: CategoriesWithSubCategories?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("articles")
        articlesAdapter.toJson(writer, value_.articles)
        writer.name("subCategories")
        subCategoriesAdapter.toJson(writer, value_.subCategories)
        writer.endObject()
    }

    override fun toString(): String = buildAdapterName(49, "CategoriesWithSubCategories")
}
