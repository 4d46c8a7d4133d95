/*
 * Converts a ChatMenuRequest to and from JSON. The envelope carries message_id, conversation_id,
 * an optional timestamp, and a content object whose conversion goes to a Content adapter obtained
 * from Moshi. While reading, each known key fills a nullable local and unknown keys are discarded;
 * after the object closes, the three required locals are checked before the value is built.
 * Writing follows the same key order.
 */
package com.belretec.messenger.network.entity.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WsEventDto_DeliverMessage_Payload_ChatMenuRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<WsEventDto.DeliverMessage.Payload.ChatMenuRequest>() {
  /**
   * Order matters, because the when branches below use these positions, 0 to 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message_id", "conversation_id",
      "content", "timestamp")

  /**
   * One non-null String adapter is shared by message_id and conversation_id.
   */
  private val messageIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "messageId")

  /**
   * Fetched once when this adapter is built and reused on every call; it parses the options list
   * and the message inside content.
   */
  private val contentAdapter: JsonAdapter<WsEventDto.DeliverMessage.Payload.ChatMenuRequest.Content>
      = moshi.adapter<WsEventDto.DeliverMessage.Payload.ChatMenuRequest.Content>(WsEventDto.DeliverMessage.Payload.ChatMenuRequest.Content::class.java,
      emptySet(), "content")

  private val timestampAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "timestamp")

  public override fun fromJson(reader: JsonReader):
      WsEventDto.DeliverMessage.Payload.ChatMenuRequest {
    var messageId: String? = null
    var conversationId: String? = null
    var content: WsEventDto.DeliverMessage.Payload.ChatMenuRequest.Content? = null
    var timestamp: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch -1 covers keys that are not in options; every other result maps to a property.
      when (reader.selectName(this.options)) {
        0 -> {
          messageId = this.messageIdAdapter.fromJson(reader)
          if (messageId == null) {
            throw Util.unexpectedNull("messageId", "message_id", reader)
          }
        }
        1 -> {
          conversationId = this.messageIdAdapter.fromJson(reader)
          if (conversationId == null) {
            throw Util.unexpectedNull("conversationId", "conversation_id", reader)
          }
        }
        2 -> {
          // content comes back null here only for a JSON null, which is rejected like the string
          // fields.
          content = this.contentAdapter.fromJson(reader)
          if (content == null) {
            throw Util.unexpectedNull("content", "content", reader)
          }
        }
        3 -> {
          // The nullable adapter lets a JSON null through, leaving timestamp null just as an
          // absent key does.
          timestamp = this.timestampAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The order of these checks decides which missing key is reported: with both ids absent,
    // message_id is named.
    if (messageId == null) {
      throw Util.missingProperty("messageId", "message_id", reader)
    }
    if (conversationId == null) {
      throw Util.missingProperty("conversationId", "conversation_id", reader)
    }
    if (content == null) {
      throw Util.missingProperty("content", "content", reader)
    }
    // By this point messageId, conversationId and content are smart-cast to non-null.
    return WsEventDto.DeliverMessage.Payload.ChatMenuRequest(
        messageId = messageId,
        conversationId = conversationId,
        content = content,
        timestamp = timestamp
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: WsEventDto.DeliverMessage.Payload.ChatMenuRequest?) {
    // A null argument throws before any output, instead of producing a partial object.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message_id")
    this.messageIdAdapter.toJson(writer, value_.messageId)
    writer.name("conversation_id")
    this.messageIdAdapter.toJson(writer, value_.conversationId)
    writer.name("content")
    this.contentAdapter.toJson(writer, value_.content)
    writer.name("timestamp")
    this.timestampAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }

  /**
   * 71 is 21, plus 49, plus 1.
   */
  public override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("WsEventDto.DeliverMessage.Payload.ChatMenuRequest").append(')')
    }
}
