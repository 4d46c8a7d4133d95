/*
 * Converts ArticleFeedbackPostAllOf to and from a JSON object holding only a reaction key. The
 * value is read and written through Moshi's adapter for the ArticleFeedbackPost.Reaction enum,
 * here imported as FeedbackReaction. fromJson skips unknown keys and throws when reaction is null
 * or absent.
 */
package com.belretec.knowledgebase.model

import com.belretec.knowledgebase.model.ArticleFeedbackPost.Reaction as FeedbackReaction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ArticleFeedbackPostAllOfJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleFeedbackPostAllOf>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reaction")

  private val reactionAdapter: JsonAdapter<FeedbackReaction> = moshi.adapter(FeedbackReaction::class.java,
      emptySet(), "reaction")

  public override fun fromJson(reader: JsonReader): ArticleFeedbackPostAllOf {
    var reaction: FeedbackReaction? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Only an explicit JSON null is caught here, while an absent key is caught when the object
        // is built.
        0 -> reaction = reactionAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("reaction", "reaction", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The reaction local stays null only if the key never appeared in the object.
    return ArticleFeedbackPostAllOf(
      reaction = reaction ?: throw Util.missingProperty("reaction", "reaction", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ArticleFeedbackPostAllOf?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reaction")
    reactionAdapter.toJson(writer, value_.reaction)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ArticleFeedbackPostAllOf").append(')') }
}
