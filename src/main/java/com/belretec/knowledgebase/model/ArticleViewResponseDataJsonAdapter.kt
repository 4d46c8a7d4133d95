/*
 * Converts between ArticleViewResponseData and a JSON object with one required "articleView" key,
 * passing the nested value to the adapter Moshi supplies for AsyncResult. Reading collects that
 * field and skips unknown keys, then builds the object. Writing always emits the one key.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ArticleViewResponseDataJsonAdapter(moshi: Moshi) :
  JsonAdapter<ArticleViewResponseData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("articleView")

  private val articleViewAdapter: JsonAdapter<AsyncResult> = moshi.adapter(AsyncResult::class.java,
      emptySet(), "articleView")

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("ArticleViewResponseData").append(')')
  }

  override fun fromJson(reader: JsonReader): ArticleViewResponseData {
    var articleView: AsyncResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> articleView = articleViewAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "articleView",
            "articleView", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A JSON null and a missing key fail in different places. A null throws unexpectedNull inside
    // the loop, while an absent key reaches this line still null and throws missingProperty.
    return ArticleViewResponseData(
        articleView = articleView ?: throw Util.missingProperty("articleView", "articleView",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ArticleViewResponseData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("articleView")
    articleViewAdapter.toJson(writer, value.articleView)
    writer.endObject()
  }
}
