/*
 * Reads and writes the content object of a customer satisfaction response. fromJson() requires
 * reply_to_message_id and score, accepts a missing or null comment, and skips any other key.
 * toJson() always writes all three keys in a fixed order. The response adapter's contentAdapter
 * asks Moshi for a Content adapter when it meets the content key.
 */
package com.belretec.messenger.network.entity.event

import com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage.Payload.CustomerSatisfactionResponse.Content
import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

public class WsEventDto_DeliverMessage_Payload_CustomerSatisfactionResponse_ContentJsonAdapter(moshi: Moshi) : JsonAdapter<Content>() {
  public val options: JsonReader.Options = JsonReader.Options.of("reply_to_message_id", "score", "comment")

  public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "replyToMessageId")

  /**
   * Score goes through Moshi's Int adapter, so a number that is not a whole Int, such as 4.5,
   * fails instead of being truncated.
   */
  public val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "score")

  public val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "comment")

  override fun fromJson(reader: JsonReader): Content {
    reader.beginObject()
    var replyToMessageId: String? = null
    // Declared as a boxed Int? so that null can mean "score not seen yet". A score of 0 is a real
    // value and still counts as present.
    var score: Int? = null
    var comment: String? = null
    while (reader.hasNext()) {
      val i = reader.selectName(options)
      if (i == -1) {
        reader.skipName()
        reader.skipValue()
      } else if (i != 0) {
        if (i != 1) {
          if (i != 2) {
            continue
          } else {
            // Comment may be absent or null, and either case leaves it null in the result.
            comment = nullableStringAdapter.fromJson(reader)
          }
        } else {
          score = intAdapter.fromJson(reader)
          // Catches "score": null explicitly, which is a different case from the key being absent.
          if (score == null) {
            throw Util.unexpectedNull("score", "score", reader)
          }
        }
      } else {
        replyToMessageId = stringAdapter.fromJson(reader)
        if (replyToMessageId == null) {
          throw Util.unexpectedNull("replyToMessageId", "reply_to_message_id", reader)
        }
      }
    }
    reader.endObject()
    if (replyToMessageId == null) {
      throw Util.missingProperty("replyToMessageId", "reply_to_message_id", reader)
    }
    // Score is checked last. So for {"comment":"ok"}, the error names replyToMessageId, not score.
    if (score != null) return Content(replyToMessageId, score, comment)
    throw Util.missingProperty("score", "score", reader)
  }

  override fun toJson(writer: JsonWriter, content: Content?) {
    if (content != null) {
      writer.beginObject()
      writer.name("reply_to_message_id")
      stringAdapter.toJson(writer, content.replyToMessageId)
      writer.name("score")
      intAdapter.toJson(writer, content.score)
      writer.name("comment")
      nullableStringAdapter.toJson(writer, content.comment)
      writer.endObject()
      return
    }
    // Null is not written as JSON null here; wrap the adapter with nullSafe() for that.
    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }

  override fun toString(): String {
    return buildAdapterName(92, "WsEventDto.DeliverMessage.Payload.CustomerSatisfactionResponse.Content")
  }
}
