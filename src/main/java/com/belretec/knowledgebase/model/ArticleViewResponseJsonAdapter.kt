/*
 * Wraps ArticleViewResponseData under a required "data" key, reusing Moshi's adapter for that
 * type, so a full response reads as {"data": {"articleView": ...}}. Unknown keys are skipped, and
 * a null or absent "data" throws. Both error paths report the property as data_.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ArticleViewResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleViewResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<ArticleViewResponseData> =
      moshi.adapter(ArticleViewResponseData::class.java, emptySet(), "data")

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("ArticleViewResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ArticleViewResponse {
    var data: ArticleViewResponseData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "data" appears twice, the later value overwrites the earlier one, because no
        // duplicate check is made.
        0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ArticleViewResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ArticleViewResponse?) {
    // Writing never emits a JSON null here, so callers holding a possibly-null value must go
    // through a nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
