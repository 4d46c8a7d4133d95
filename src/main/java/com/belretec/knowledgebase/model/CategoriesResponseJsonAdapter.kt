/*
 * Unwraps the top-level JSON object whose data key holds the categories payload, passing that
 * value to the CategoriesResponseData adapter that Moshi resolves. The data key is required: a
 * null value fails during reading and a missing key fails after the object ends. All other keys
 * are skipped.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

class CategoriesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CategoriesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")
  private val dataAdapter: JsonAdapter<CategoriesResponseData> =
      moshi.adapter(CategoriesResponseData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): CategoriesResponse {
    var data: CategoriesResponseData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
          data = dataAdapter.fromJson(reader) ?: throw
              // Error messages name the property data_ and the JSON key data.
              Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CategoriesResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CategoriesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)

    writer.endObject()
  }

  /**
   * The capacity 40 is the exact length: 21 for the prefix, 18 for the name and 1 for the bracket.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("CategoriesResponse").append(')')
  }
}
