/*
 * Converts ArticleCommentResponse to and from a JSON object with one key, data, and hands the
 * nested object to the ArticleCommentResponseData adapter. Unknown keys are skipped. The data key
 * must be present and non-null.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ArticleCommentResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleCommentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<ArticleCommentResponseData> =
      moshi.adapter(ArticleCommentResponseData::class.java, emptySet(), "data")

  public override fun fromJson(reader: JsonReader): ArticleCommentResponse {
    var `data`: ArticleCommentResponseData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors name the property "data_" and the JSON key "data", so the two strings differ on
        // purpose.
        0 -> `data` = dataAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence of the data key ends in missingProperty after the whole object has been read.
    return ArticleCommentResponse(
      `data` = `data` ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ArticleCommentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ArticleCommentResponse").append(')') }
}
