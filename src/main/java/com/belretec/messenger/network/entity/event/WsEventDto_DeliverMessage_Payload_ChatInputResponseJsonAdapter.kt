/*
 * Reads and writes a ChatInputResponse, a JSON object with message_id, conversation_id, a nested
 * content object and an optional timestamp. Snake-case keys map to camel-case properties. fromJson
 * collects values in nullable locals, hands the nested object to the Content adapter obtained from
 * the same Moshi instance, and rejects the input if any of the three required values is absent.
 * toJson emits the four keys in a fixed order and delegates content the same way.
 */
package com.belretec.messenger.network.entity.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WsEventDto_DeliverMessage_Payload_ChatInputResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<WsEventDto.DeliverMessage.Payload.ChatInputResponse>() {
  /**
   * selectName returns an index into this list: 0 for message_id, 1 for conversation_id, 2 for
   * content, 3 for timestamp, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message_id", "conversation_id",
      "content", "timestamp")

  /**
   * One String adapter serves both id fields; its declared type is non-null, so explicit JSON
   * nulls are caught below.
   */
  private val messageIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "messageId")

  private val contentAdapter: JsonAdapter<WsEventDto.DeliverMessage.Payload.ChatInputResponse.Content>
      = moshi.adapter<WsEventDto.DeliverMessage.Payload.ChatInputResponse.Content>(WsEventDto.DeliverMessage.Payload.ChatInputResponse.Content::class.java,
      emptySet(), "content")

  private val timestampAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "timestamp")

  public override fun fromJson(reader: JsonReader):
      WsEventDto.DeliverMessage.Payload.ChatInputResponse {
    var messageId: String? = null
    var conversationId: String? = null
    var content: WsEventDto.DeliverMessage.Payload.ChatInputResponse.Content? = null
    var timestamp: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice is read twice, and the later value replaces the earlier one.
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
          content = this.contentAdapter.fromJson(reader)
          if (content == null) {
            throw Util.unexpectedNull("content", "content", reader)
          }
        }
        3 -> {
          // There is no null check here, so a JSON null and an absent key both leave timestamp
          // null.
          timestamp = this.timestampAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the reader in front of the value, so skipValue drops it
          // too, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run only after endObject, so they catch keys that never appeared, while
    // unexpectedNull above catches keys that were present with a JSON null.
    if (messageId == null) {
      throw Util.missingProperty("messageId", "message_id", reader)
    }
    if (conversationId == null) {
      throw Util.missingProperty("conversationId", "conversation_id", reader)
    }
    if (content == null) {
      throw Util.missingProperty("content", "content", reader)
    }
    return WsEventDto.DeliverMessage.Payload.ChatInputResponse(
        messageId = messageId,
        conversationId = conversationId,
        content = content,
        timestamp = timestamp
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: WsEventDto.DeliverMessage.Payload.ChatInputResponse?) {
    // A null argument fails at once; the nullSafe wrapper named in the message is the way to
    // accept null.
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
    // When timestamp is null, a JSON null is written; whether the key is kept depends on the
    // writer's serializeNulls setting.
    writer.name("timestamp")
    this.timestampAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }

  /**
   * 73 is 21 prefix characters, plus 51 for the type name, plus 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(73) {
      append("GeneratedJsonAdapter(").append("WsEventDto.DeliverMessage.Payload.ChatInputResponse").append(')')
    }
}
