/*
 * Converts the payload of a messaging-disallowed event between JSON and
 * WsEventDto.MessagingDisallowed.Payload. conversation_id must be present and not null. timestamp
 * is optional and nullable, and stays null when absent. Keys are read in any order into locals
 * before construction, and are written back in a fixed order, each through a separate String
 * adapter.
 */
package com.belretec.messenger.network.entity.event

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

@Suppress("ClassName", "DEPRECATION")
public class WsEventDto_MessagingDisallowed_PayloadJsonAdapter(moshi: Moshi) : JsonAdapter<WsEventDto.MessagingDisallowed.Payload>() {
  /**
   * selectName gives 0 for conversation_id, 1 for timestamp and -1 for other keys.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("conversation_id", "timestamp")

  private val conversationIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "conversationId")

  private val timestampAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "timestamp")

  override fun fromJson(reader: JsonReader): WsEventDto.MessagingDisallowed.Payload {
    reader.beginObject()
    var conversationId: String? = null
    var timestamp: String? = null
    while (reader.hasNext()) {
      val i = reader.selectName(options)
      when (i) {
        0 -> {
          conversationId = conversationIdAdapter.fromJson(reader) as String?
          if (conversationId == null) {
            // An explicit null for conversation_id is rejected here, before the object ends.
            throw Util.unexpectedNull("conversationId", "conversation_id", reader)
          }
        }
        // A null timestamp is accepted as is, so {"conversation_id":"c1"} and an explicit
        // "timestamp":null both give a null timestamp.
        1 -> timestamp = timestampAdapter.fromJson(reader) as String?
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only conversation_id has a required-property check, because timestamp may be missing.
    if (conversationId == null) {
      throw Util.missingProperty("conversationId", "conversation_id", reader)
    }
    return WsEventDto.MessagingDisallowed.Payload(
      conversationId = conversationId,
      timestamp = timestamp
    )
  }

  override fun toJson(writer: JsonWriter, value_: WsEventDto.MessagingDisallowed.Payload?) {
    val payload = value_ as WsEventDto.MessagingDisallowed.Payload?
    if (payload == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conversation_id")
    conversationIdAdapter.toJson(writer, payload.conversationId)
    // The name is written unconditionally. Whether a null timestamp appears is up to
    // timestampAdapter and the writer's null handling.
    writer.name("timestamp")
    timestampAdapter.toJson(writer, payload.timestamp)
    writer.endObject()
  }

  /**
   * 60 is 21 prefix characters, plus the 38-character type name, plus the closing parenthesis.
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("WsEventDto.MessagingDisallowed.Payload").append(')')
      }
}
