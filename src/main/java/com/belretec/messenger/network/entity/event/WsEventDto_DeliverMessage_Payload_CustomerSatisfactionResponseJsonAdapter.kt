/*
 * Converts the customer-satisfaction-response payload between JSON and its Kotlin type using
 * Moshi. fromJson() reads the object's keys once, matches each against options, and passes the
 * value to one of three nested adapters. It checks that the three required fields arrived before
 * it calls the constructor. toJson() writes the same four keys in a fixed order through the same
 * adapters, so a value that is read and then written keeps its JSON field names. The nested
 * content object is handled by whatever adapter the Moshi instance returns for the Content type.
 */
package com.belretec.messenger.network.entity.event

import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

public class WsEventDto_DeliverMessage_Payload_CustomerSatisfactionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WsEventDto.DeliverMessage.Payload.CustomerSatisfactionResponse>() {
  /**
   * Each branch index in fromJson() is the position of a name in this list, so reordering the names means
   * moving the branches with them.
   */
  public val options: JsonReader.Options = JsonReader.Options.of("message_id", "conversation_id", "content", "timestamp")

  /**
   * Serves both message_id and conversation_id, since both are required, non-null strings.
   */
  public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "messageId")

  public val contentAdapter: JsonAdapter<WsEventDto.DeliverMessage.Payload.CustomerSatisfactionResponse.Content> = moshi.adapter(WsEventDto.DeliverMessage.Payload.CustomerSatisfactionResponse.Content::class.java, emptySet(), "content")

  /**
   * This adapter is nullable, so an explicit JSON null for timestamp is stored as null rather than
   * rejected, and an absent timestamp also stays null.
   */
  public val contentNullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "timestamp")

  override fun fromJson(reader: JsonReader): WsEventDto.DeliverMessage.Payload.CustomerSatisfactionResponse {
    reader.beginObject()
    var messageId: String? = null
    var conversationId: String? = null
    var content: WsEventDto.DeliverMessage.Payload.CustomerSatisfactionResponse.Content? = null
    var timestamp: String? = null
    // Keys may arrive in any order. A repeated key overwrites the earlier value, so two message_id
    // entries keep the second one.
    while (reader.hasNext()) {
      val i = reader.selectName(options)
      // An unknown key is skipped together with its whole value, nested objects included, so extra
      // fields in the payload do not stop parsing.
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
            // Rejects an explicit null for content. That is a different case from content being
            // absent, which is caught after the loop by missingProperty.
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
    // The required-field checks run only after endObject(), so a missing field is reported once
    // the whole object has been consumed. If message_id and conversation_id are both absent, only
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
    return WsEventDto.DeliverMessage.Payload.CustomerSatisfactionResponse(messageId, conversationId, content, timestamp)
  }

  override fun toJson(writer: JsonWriter, payload: WsEventDto.DeliverMessage.Payload.CustomerSatisfactionResponse?) {
    if (payload != null) {
      writer.beginObject()
      writer.name("message_id")
      stringAdapter.toJson(writer, payload.messageId)
      writer.name("conversation_id")
      stringAdapter.toJson(writer, payload.conversationId)
      writer.name("content")
      contentAdapter.toJson(writer, payload.content)
      writer.name("timestamp")
      // A null timestamp is passed to the nullable adapter. Whether the key then appears as null
      // or is dropped depends on the writer's serializeNulls setting.
      contentNullableStringAdapter.toJson(writer, payload.timestamp)
      writer.endObject()
      return
    }
    // A null value is refused rather than written as JSON null. Callers who want null output must
    // wrap the adapter with nullSafe().
    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }

  override fun toString(): String {
    return buildAdapterName(84, "WsEventDto.DeliverMessage.Payload.CustomerSatisfactionResponse")
  }
}
