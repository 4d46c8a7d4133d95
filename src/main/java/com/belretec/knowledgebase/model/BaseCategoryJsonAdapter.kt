package com.belretec.knowledgebase.model

import com.squareup.moshi.Moshi as Jt0
import com.squareup.moshi.JsonWriter as Nc0
import com.squareup.moshi.JsonReader.Options as pc0
import com.squareup.moshi.JsonAdapter as rb0
import com.squareup.moshi.internal.Util as rj1
import com.squareup.moshi.JsonReader as tc0

class BaseCategoryJsonAdapter(moshi: Jt0) : rb0<BaseCategory>() {
  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: pc0 = pc0.of("id", "title")
  private val stringAdapter: rb0<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun fromJson(reader: tc0): BaseCategory {
    var id: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value throws here, and a missing key throws after the loop. Repeated keys
        // overwrite.
        0 ->
          id = stringAdapter.fromJson(reader) ?: throw rj1.unexpectedNull("id", "id",
              reader)
        1 ->
          title = stringAdapter.fromJson(reader) ?: throw rj1.unexpectedNull("title",
              "title", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BaseCategory(
        id = id ?: throw rj1.missingProperty("id", "id", reader),
        title = title ?: throw rj1.missingProperty("title", "title", reader)
    )
  }

  /**
   * Null input throws rather than being written as a JSON null.
   */
  override fun toJson(writer: Nc0, value_: BaseCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)

    writer.name("title")
    stringAdapter.toJson(writer, value_.title)

    writer.endObject()
  }

  /**
   * Capacity 34 is 21 prefix chars, 12 for the name and one paren.
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("BaseCategory").append(')')
  }
}
