/*
 * Reads and writes a ChatMenuResponse with message_id, conversation_id, a nested content object
 * and an optional timestamp. fromJson walks the object key by key into nullable locals and passes
 * content to the Content adapter from Moshi. After endObject it requires the ids and content to
 * have appeared, while timestamp may stay null. toJson writes all four keys in the same order it
 * reads them.
 */
package com.belretec.messenger.network.entity.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WsEventDto_DeliverMessage_Payload_ChatMenuResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<WsEventDto.DeliverMessage.Payload.ChatMenuResponse>() {
  /**
   * The indices are 0 for message_id, 1 for conversation_id, 2 for content and 3 for timestamp.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message_id", "conversation_id",
      "content", "timestamp")

  /**
   * Serves both message_id and conversation_id.
   */
  private val messageIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "messageId")

  private val contentAdapter: JsonAdapter<WsEventDto.DeliverMessage.Payload.ChatMenuResponse.Content>
      = moshi.adapter<WsEventDto.DeliverMessage.Payload.ChatMenuResponse.Content>(WsEventDto.DeliverMessage.Payload.ChatMenuResponse.Content::class.java,
      emptySet(), "content")

  private val timestampAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "timestamp")

  public override fun fromJson(reader: JsonReader):
      WsEventDto.DeliverMessage.Payload.ChatMenuResponse {
    var messageId: String? = null
    var conversationId: String? = null
    var content: WsEventDto.DeliverMessage.Payload.ChatMenuResponse.Content? = null
    var timestamp: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          messageId = this.messageIdAdapter.fromJson(reader)
          if (messageId == null) {
            throw Util.unexpectedNull("messageId", "message_id", reader)
          }
        }
        1 -> {
          // Reuses the id adapter; a JSON null for conversation_id throws with its JSON name in
          // the message.
          conversationId = this.messageIdAdapter.fromJson(reader)
          if (conversationId == null) {
            throw Util.unexpectedNull("conversationId", "conversation_id", reader)
          }
        }
        2 -> {
          content = this.contentAdapter.fromJson(reader)
          if (content == null) {
            throw Util.unexpectedNull("content", "content", reader)
          }
        }
        3 -> {
          // The nullable adapter lets both null and absent timestamps through.
          timestamp = this.timestampAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped whatever its shape, so nested unknown objects do not confuse the
          // loop.
          reader.skipValue()
        }
      }
    }
    // endObject must come before the required-field checks, so that the whole object is consumed
    // and every key has had its chance to appear.
    reader.endObject()
    if (messageId == null) {
      throw Util.missingProperty("messageId", "message_id", reader)
    }
    if (conversationId == null) {
      throw Util.missingProperty("conversationId", "conversation_id", reader)
    }
    if (content == null) {
      throw Util.missingProperty("content", "content", reader)
    }
    return WsEventDto.DeliverMessage.Payload.ChatMenuResponse(
        messageId = messageId,
        conversationId = conversationId,
        content = content,
        timestamp = timestamp
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: WsEventDto.DeliverMessage.Payload.ChatMenuResponse?) {
    // A null argument throws immediately rather than writing anything.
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
    // A null timestamp is written as a JSON null, and the writer's serializeNulls setting decides
    // whether the key survives.
    this.timestampAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }

  /**
   * 72 is 21, plus 50, plus 1.
   */
  public override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("WsEventDto.DeliverMessage.Payload.ChatMenuResponse").append(')')
    }
}
