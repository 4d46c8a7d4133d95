/*
 * Converts the text-message payload between JSON and its Kotlin type with Moshi. It has the same
 * four keys and the same required and optional split as the customer satisfaction payload:
 * message_id, conversation_id and content are required, and timestamp may be null or absent.
 * fromJson() collects values in a single pass over the keys and builds the object only after
 * checking the required fields. The content field goes to whatever adapter Moshi supplies for
 * Text.Content. toJson() writes all four keys back in the order of options.
 */
package com.belretec.messenger.network.entity.event

import com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage.Payload.Text
import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

public class WsEventDto_DeliverMessage_Payload_TextJsonAdapter(moshi: Moshi) : JsonAdapter<Text>() {
  /**
   * Branch indices in fromJson() follow this order: 0 message_id, 1 conversation_id, 2 content, 3
   * timestamp.
   */
  public val options: JsonReader.Options = JsonReader.Options.of("message_id", "conversation_id", "content", "timestamp")

  /**
   * Used for both message_id and conversation_id.
   */
  public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "messageId")

  public val contentAdapter: JsonAdapter<Text.Content> = moshi.adapter(Text.Content::class.java, emptySet(), "content")

  /**
   * Despite its name, this adapter serves only the timestamp field.
   */
  public val contentNullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "timestamp")

  override fun fromJson(reader: JsonReader): Text {
    reader.beginObject()
    var messageId: String? = null
    var conversationId: String? = null
    var content: Text.Content? = null
    var timestamp: String? = null
    // Values are gathered in any key order. For example, {"content":{...},"message_id":"m1"}
    // parses both fields, and then fails after the loop because conversation_id is missing.
    while (reader.hasNext()) {
      val i = reader.selectName(options)
      if (i == -1) {
        reader.skipName()
        reader.skipValue()
      } else if (i != 0) {
        if (i != 1) {
          if (i != 2) {
            if (i != 3) {
              continue
            }
            timestamp = contentNullableStringAdapter.fromJson(reader)
          } else {
            content = contentAdapter.fromJson(reader)
            // An explicit "content": null is an error here. An absent content key is reported
            // later, by missingProperty.
            if (content == null) {
              throw Util.unexpectedNull("content", "content", reader)
            }
          }
        } else {
          conversationId = stringAdapter.fromJson(reader)
          if (conversationId == null) {
            throw Util.unexpectedNull("conversationId", "conversation_id", reader)
          }
        }
      } else {
        messageId = stringAdapter.fromJson(reader)
        if (messageId == null) {
          throw Util.unexpectedNull("messageId", "message_id", reader)
        }
      }
    }
    reader.endObject()
    if (messageId == null) {
      throw Util.missingProperty("messageId", "message_id", reader)
    }
    if (conversationId == null) {
      throw Util.missingProperty("conversationId", "conversation_id", reader)
    }
    // Timestamp is the only field that may be missing when the Text is built.
    if (content == null) {
      throw Util.missingProperty("content", "content", reader)
    }
    return Text(messageId, conversationId, content, timestamp)
  }

  override fun toJson(writer: JsonWriter, text: Text?) {
    if (text != null) {
      writer.beginObject()
      writer.name("message_id")
      stringAdapter.toJson(writer, text.messageId)
      writer.name("conversation_id")
      stringAdapter.toJson(writer, text.conversationId)
      writer.name("content")
      contentAdapter.toJson(writer, text.content)
      writer.name("timestamp")
      // A null timestamp is either written as null or omitted, depending on the writer's
      // serializeNulls setting.
      contentNullableStringAdapter.toJson(writer, text.timestamp)
      writer.endObject()
      return
    }
    // Null is refused; to write JSON null, wrap this adapter with nullSafe().
    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }

  override fun toString(): String {
    return buildAdapterName(60, "WsEventDto.DeliverMessage.Payload.Text")
  }
}
