/*
 * Converts ArticleFeedbackPost to and from a JSON object with the keys articleTitle, pageUrl and
 * reaction. fromJson matches each key by its index in options, skips unknown keys and throws if
 * any field is null or absent. toJson writes the three keys in the same fixed order.
 */
package com.belretec.knowledgebase.model

import com.belretec.knowledgebase.model.ArticleFeedbackPost.Reaction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ArticleFeedbackPostJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleFeedbackPost>() {
  /**
   * selectName returns the key's position in this list, so the when branches 0, 1 and 2 depend on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("articleTitle", "pageUrl", "reaction")

  /**
   * One non-nullable adapter serves both articleTitle and pageUrl.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "articleTitle")

  private val reactionAdapter: JsonAdapter<Reaction> = moshi.adapter(Reaction::class.java,
      emptySet(), "reaction")

  public override fun fromJson(reader: JsonReader): ArticleFeedbackPost {
    var articleTitle: String? = null
    var pageUrl: String? = null
    var reaction: Reaction? = null
    reader.beginObject()
    // Duplicate keys are not rejected, so a later value overwrites an earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> articleTitle = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("articleTitle", "articleTitle", reader)
        1 -> pageUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("pageUrl", "pageUrl", reader)
        2 -> reaction = reactionAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("reaction", "reaction", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three fields are required and have no defaults, so the primary constructor is always
    // called directly and no reflective path is needed.
    return ArticleFeedbackPost(
      articleTitle = articleTitle ?: throw Util.missingProperty("articleTitle", "articleTitle", reader),
          
      pageUrl = pageUrl ?: throw Util.missingProperty("pageUrl", "pageUrl", reader),
      reaction = reaction ?: throw Util.missingProperty("reaction", "reaction", reader)
    )
  }

  /**
   * A null value throws rather than writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: ArticleFeedbackPost?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("articleTitle")
    stringAdapter.toJson(writer, value_.articleTitle)
    writer.name("pageUrl")
    stringAdapter.toJson(writer, value_.pageUrl)
    writer.name("reaction")
    reactionAdapter.toJson(writer, value_.reaction)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ArticleFeedbackPost").append(')') }
}
