package com.belretec.knowledgebase.model

import com.squareup.moshi.Moshi as Jt0
import com.squareup.moshi.JsonWriter as Nc0
import com.squareup.moshi.JsonReader.Options as pc0
import com.squareup.moshi.JsonAdapter as rb0
import com.squareup.moshi.internal.Util as rj1
import com.squareup.moshi.JsonReader as tc0
import com.squareup.moshi.Types as wH1

class CategoriesResponseDataJsonAdapter(moshi: Jt0) : rb0<CategoriesResponseData>() {
  /**
   * Only categories is read; every other key is skipped.
   */
  private val options: pc0 = pc0.of("categories")
  private val categoriesAdapter: rb0<List<CategoryWithRelation>> =
      moshi.adapter(wH1.newParameterizedType(List::class.java,
      CategoryWithRelation::class.java), emptySet(), "categories")

  override fun fromJson(reader: tc0): CategoriesResponseData {
    var categories: List<CategoryWithRelation>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null list throws here, and a missing key throws once the object closes.
        0 ->
          categories = categoriesAdapter.fromJson(reader) ?: throw
              rj1.unexpectedNull("categories", "categories", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CategoriesResponseData(
        categories = categories ?: throw rj1.missingProperty("categories",
        "categories", reader)
    )
  }

  /**
   * Null input throws instead of being written as a JSON null.
   */
  override fun toJson(writer: Nc0, value_: CategoriesResponseData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categories")
    categoriesAdapter.toJson(writer, value_.categories)

    writer.endObject()
  }

  /**
   * Capacity 44 is 21 prefix chars, 22 for the name and one paren.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("CategoriesResponseData").append(')')
  }
}
