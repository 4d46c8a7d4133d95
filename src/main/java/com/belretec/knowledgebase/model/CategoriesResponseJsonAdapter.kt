package com.belretec.knowledgebase.model

import com.squareup.moshi.Moshi as Jt0
import com.squareup.moshi.JsonWriter as Nc0
import com.squareup.moshi.JsonReader.Options as pc0
import com.squareup.moshi.JsonAdapter as rb0
import com.squareup.moshi.internal.Util as rj1
import com.squareup.moshi.JsonReader as tc0

class CategoriesResponseJsonAdapter(moshi: Jt0) : rb0<CategoriesResponse>() {
  /**
   * Only data is read; other keys are skipped.
   */
  private val options: pc0 = pc0.of("data")
  private val dataAdapter: rb0<CategoriesResponseData> =
      moshi.adapter(CategoriesResponseData::class.java, emptySet(), "data")

  override fun fromJson(reader: tc0): CategoriesResponse {
    var data: CategoriesResponseData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike the other adapters, the two names passed on error differ: data_ and data.
        0 ->
          data = dataAdapter.fromJson(reader) ?: throw
              rj1.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // A missing data key is detected only here, after the object closes.
    reader.endObject()
    return CategoriesResponse(
        data = data ?: throw rj1.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: Nc0, value_: CategoriesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)

    writer.endObject()
  }

  /**
   * Capacity 40 is 21 prefix chars, 18 for the name and one paren.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("CategoriesResponse").append(')')
  }
}
