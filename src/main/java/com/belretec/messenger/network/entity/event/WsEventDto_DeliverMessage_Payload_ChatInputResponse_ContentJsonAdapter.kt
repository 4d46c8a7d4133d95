/*
 * Maps the content object of a ChatInputResponse, which holds reply_to_message_id and answer, both
 * required strings. fromJson gathers them while walking the object and fails if either one is null
 * or missing. toJson writes them in the same order.
 */
package com.belretec.messenger.network.entity.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WsEventDto_DeliverMessage_Payload_ChatInputResponse_ContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<WsEventDto.DeliverMessage.Payload.ChatInputResponse.Content>() {
  /**
   * selectName gives index 0 for reply_to_message_id and 1 for answer.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reply_to_message_id", "answer")

  /**
   * Also used for answer, since both fields are non-null strings.
   */
  private val replyToMessageIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "replyToMessageId")

  public override fun fromJson(reader: JsonReader):
      WsEventDto.DeliverMessage.Payload.ChatInputResponse.Content {
    var replyToMessageId: String? = null
    var answer: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          replyToMessageId = this.replyToMessageIdAdapter.fromJson(reader)
          if (replyToMessageId == null) {
            throw Util.unexpectedNull("replyToMessageId", "reply_to_message_id",
                reader)
          }
        }
        1 -> {
          // An explicit null for answer throws here, at the position of the value, rather than
          // after the object ends.
          answer = this.replyToMessageIdAdapter.fromJson(reader)
          if (answer == null) {
            throw Util.unexpectedNull("answer", "answer", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discarding both the name and the value lets extra keys from the server pass without
          // breaking the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"answer":"yes"} reaches this check with replyToMessageId still null and fails
    // naming reply_to_message_id.
    if (replyToMessageId == null) {
      throw Util.missingProperty("replyToMessageId", "reply_to_message_id", reader)
    }
    if (answer == null) {
      throw Util.missingProperty("answer", "answer", reader)
    }
    return WsEventDto.DeliverMessage.Payload.ChatInputResponse.Content(
        replyToMessageId = replyToMessageId,
        answer = answer
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: WsEventDto.DeliverMessage.Payload.ChatInputResponse.Content?) {
    // Rejects a null value before anything is written, so the writer is never left with an open
    // object.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reply_to_message_id")
    this.replyToMessageIdAdapter.toJson(writer, value_.replyToMessageId)
    writer.name("answer")
    this.replyToMessageIdAdapter.toJson(writer, value_.answer)
    writer.endObject()
  }

  /**
   * 81 is 21, plus 59 characters of type name, plus 1.
   */
  public override fun toString(): String = buildString(81) {
      append("GeneratedJsonAdapter(").append("WsEventDto.DeliverMessage.Payload.ChatInputResponse.Content").append(')')
    }
}
