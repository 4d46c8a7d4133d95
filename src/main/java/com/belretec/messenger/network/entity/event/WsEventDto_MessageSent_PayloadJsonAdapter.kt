/*
 * Converts the payload of a message-sent event between JSON and WsEventDto.MessageSent.Payload,
 * whose three required strings use the keys message_id, conversation_id and timestamp. fromJson
 * holds each value in a local and builds the object only after the closing brace, so keys may
 * arrive in any order. toJson writes the keys back in a fixed order through one shared String
 * adapter.
 */
package com.belretec.messenger.network.entity.event

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

@Suppress("ClassName", "DEPRECATION")
public class WsEventDto_MessageSent_PayloadJsonAdapter(moshi: Moshi) : JsonAdapter<WsEventDto.MessageSent.Payload>() {
  /**
   * The order here fixes the when branches below: selectName gives 0 for message_id, 1 for
   * conversation_id, 2 for timestamp and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message_id", "conversation_id", "timestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "messageId")

  override fun fromJson(reader: JsonReader): WsEventDto.MessageSent.Payload {
    reader.beginObject()
    var messageId: String? = null
    var conversationId: String? = null
    var timestamp: String? = null
    while (reader.hasNext()) {
      val i = reader.selectName(options)
      when (i) {
        0 -> {
          // A repeated key overwrites the earlier value, so the last occurrence wins.
          messageId = stringAdapter.fromJson(reader) as String?
          if (messageId == null) {
            // An explicit JSON null fails at once with a JsonDataException that names both the
            // Kotlin and the JSON name.
            throw Util.unexpectedNull("messageId", "message_id", reader)
          }
        }
        1 -> {
          conversationId = stringAdapter.fromJson(reader) as String?
          if (conversationId == null) {
            throw Util.unexpectedNull("conversationId", "conversation_id", reader)
          }
        }
        2 -> {
          timestamp = stringAdapter.fromJson(reader) as String?
          if (timestamp == null) {
            throw Util.unexpectedNull("timestamp", "timestamp", reader)
          }
        }
        -1 -> {
          // Unknown keys are consumed together with their values, so an extra "flag":true inside
          // the object is dropped without error.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys can only be detected once the object is closed; {"message_id":"m1"} alone fails
    // here on conversationId.
    if (messageId == null) {
      throw Util.missingProperty("messageId", "message_id", reader)
    }
    if (conversationId == null) {
      throw Util.missingProperty("conversationId", "conversation_id", reader)
    }
    if (timestamp == null) {
      throw Util.missingProperty("timestamp", "timestamp", reader)
    }
    return WsEventDto.MessageSent.Payload(
      messageId = messageId,
      conversationId = conversationId,
      timestamp = timestamp
    )
  }

  override fun toJson(writer: JsonWriter, value_: WsEventDto.MessageSent.Payload?) {
    val payload = value_ as WsEventDto.MessageSent.Payload?
    if (payload == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message_id")
    stringAdapter.toJson(writer, payload.messageId)
    writer.name("conversation_id")
    stringAdapter.toJson(writer, payload.conversationId)
    writer.name("timestamp")
    stringAdapter.toJson(writer, payload.timestamp)
    writer.endObject()
  }

  /**
   * 52 is the exact result length: a 21-character prefix, the 30-character type name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("WsEventDto.MessageSent.Payload").append(')') }
}
