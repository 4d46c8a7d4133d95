/*
 * Maps a JSON object holding a required categories array to CategoriesResponseData. Element
 * conversion is delegated to whatever adapter Moshi supplies for a List of CategoryWithRelation.
 * Unknown keys are skipped, a null array fails while reading, and an absent one fails once the
 * object closes. toJson writes the single key back.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class CategoriesResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<CategoriesResponseData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("categories")
  /**
   * The list type is built with Types.newParameterizedType because List::class.java alone would
   * drop the CategoryWithRelation element type.
   */
  private val categoriesAdapter: JsonAdapter<List<CategoryWithRelation>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CategoryWithRelation::class.java), emptySet(), "categories")

  override fun fromJson(reader: JsonReader): CategoriesResponseData {
    var categories: List<CategoryWithRelation>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
          categories = categoriesAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("categories", "categories", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CategoriesResponseData(
        categories = categories ?: throw Util.missingProperty("categories",
        "categories", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CategoriesResponseData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categories")
    categoriesAdapter.toJson(writer, value_.categories)

    writer.endObject()
  }

  /**
   * The capacity 44 is the exact length: 21 for the prefix, 22 for the name and 1 for the bracket.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("CategoriesResponseData").append(')')
  }
}
