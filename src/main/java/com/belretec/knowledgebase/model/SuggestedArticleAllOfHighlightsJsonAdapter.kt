/*
 * Converts SuggestedArticleAllOfHighlights to and from a JSON object with title and body string
 * arrays. One list adapter serves both keys. fromJson fills two locals, skips unknown keys, and
 * calls the constructor directly because neither property has a default.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SuggestedArticleAllOfHighlightsJsonAdapter(moshi: Moshi) :
    JsonAdapter<SuggestedArticleAllOfHighlights>() {
  /**
   * selectName yields 0 for title and 1 for body, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "body")

  private val listAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "title")

  public override fun fromJson(reader: JsonReader): SuggestedArticleAllOfHighlights {
    var title: List<String>? = null
    var body: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for either key throws unexpectedNull at once, and a key never seen
        // throws missingProperty after the object closes; for example {"title":[]} fails on body.
        0 -> title = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        1 -> body = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SuggestedArticleAllOfHighlights(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        body = body ?: throw Util.missingProperty("body", "body", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SuggestedArticleAllOfHighlights?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    listAdapter.toJson(writer, value.title)
    writer.name("body")
    listAdapter.toJson(writer, value.body)
    writer.endObject()
  }

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("SuggestedArticleAllOfHighlights").append(')') }
}
