/*
 * Converts between a JSON object and CategoriesWithSubCategoriesAllOf, whose only property is the
 * required subCategories list. fromJson walks the object's keys and hands the subCategories value
 * to a list adapter obtained from the given Moshi. It builds the result only after the object
 * closes. toJson writes that single key back through the same list adapter.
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

class CategoriesWithSubCategoriesAllOfJsonAdapter(moshi: Moshi) :
        JsonAdapter<CategoriesWithSubCategoriesAllOf>() {

    private val options = Options.of("subCategories")

    /**
     * Each element is converted by whatever adapter Moshi resolves for CategoriesWithArticlesItem;
     * this list adapter only handles the surrounding array.
     */
    private val subCategoriesAdapter: JsonAdapter<List<CategoriesWithArticlesItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CategoriesWithArticlesItem::class.java), emptySet(), "subCategories")

    override fun fromJson(reader: JsonReader): CategoriesWithSubCategoriesAllOf {
        reader.beginObject()
        var _subCategories: List<CategoriesWithArticlesItem>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws at once; if the key appears twice, the later value
                    // replaces the earlier one.
                    _subCategories = subCategoriesAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("subCategories", "subCategories", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is only detected after the whole object has been read, so {} gets through
        // the loop and fails here.
        return CategoriesWithSubCategoriesAllOf(
            subCategories = _subCategories ?: throw Util.missingProperty("subCategories", "subCategories", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CategoriesWithSubCategoriesAllOf?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subCategories")
        subCategoriesAdapter.toJson(writer, value_.subCategories)
        writer.endObject()
    }

    override fun toString(): String = buildAdapterName(54, "CategoriesWithSubCategoriesAllOf")
}
