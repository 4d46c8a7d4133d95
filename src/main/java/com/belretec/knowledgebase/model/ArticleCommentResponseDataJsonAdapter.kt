/*
 * Converts ArticleCommentResponseData to and from a JSON object whose one known key,
 * articleComment, is passed to Moshi's AsyncResult adapter. fromJson skips unknown keys and
 * requires articleComment to be both present and non-null, throwing otherwise. toJson rejects a
 * null value and writes the single key.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ArticleCommentResponseDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleCommentResponseData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("articleComment")

  private val articleCommentAdapter: JsonAdapter<AsyncResult> =
      moshi.adapter(AsyncResult::class.java, emptySet(), "articleComment")

  public override fun fromJson(reader: JsonReader): ArticleCommentResponseData {
    var articleComment: AsyncResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for this key fails at once, rather than being left for the missing-property
        // check.
        0 -> articleComment = articleCommentAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("articleComment", "articleComment", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching this point with no articleComment key means it never appeared, which is reported as
    // a missing property.
    return ArticleCommentResponseData(
      articleComment = articleComment ?: throw Util.missingProperty("articleComment", "articleComment", reader)
          
    )
  }

  /**
   * A null value throws at once, and callers must wrap the adapter with nullSafe() to write JSON
   * null.
   */
  public override fun toJson(writer: JsonWriter, value_: ArticleCommentResponseData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("articleComment")
    articleCommentAdapter.toJson(writer, value_.articleComment)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ArticleCommentResponseData").append(')') }
}
