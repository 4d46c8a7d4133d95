/*
 * Converts the ChatInputRequest message payload between JSON and its Kotlin object. It uses the
 * same four keys as the attachment payload: message_id, conversation_id, content and timestamp.
 * The content object is handed to a delegate of its own ChatInputRequest.Content type. message_id,
 * conversation_id and content must be present and non-null, and timestamp may be null or missing.
 * fromJson fills local variables in one pass over the object and validates them only after
 * endObject. toJson writes the four keys in fixed order.
 */
package com.belretec.messenger.network.entity.event

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

internal class
    WsEventDto_DeliverMessage_Payload_ChatInputRequestJsonAdapter(moshi: Moshi) : JsonAdapter<WsEventDto.DeliverMessage.Payload.ChatInputRequest>()
        {
  // Positions are the branch numbers in fromJson(): message_id 0, conversation_id 1, content 2, timestamp
  // 3.
  private val options: JsonReader.Options = JsonReader.Options.of("message_id", "conversation_id",
      "content", "timestamp")

  // One String delegate serves both message_id and conversation_id.
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "messageId")

  // Any rule for the content object lives in this delegate, which comes from the Moshi instance.
  private val contentAdapter:
      JsonAdapter<WsEventDto.DeliverMessage.Payload.ChatInputRequest.Content> =
      moshi.adapter<WsEventDto.DeliverMessage.Payload.ChatInputRequest.Content>(WsEventDto.DeliverMessage.Payload.ChatInputRequest.Content::class.java,
      emptySet(), "content")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "timestamp")

  override
      fun fromJson(reader: JsonReader): WsEventDto.DeliverMessage.Payload.ChatInputRequest {
    var messageId: String? = null
    var conversationId: String? = null
    var content: WsEventDto.DeliverMessage.Payload.ChatInputRequest.Content? = null
    var timestamp: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null here throws at once, before the rest of the object is read.
        0 -> messageId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId",
            "message_id", reader)
        1 -> conversationId = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("conversationId", "conversation_id", reader)
        2 -> content = this.contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        // This branch accepts JSON null, so a timestamp of null and an absent timestamp give the
        // same result.
        3 -> timestamp = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          // The name and value are skipped together, so the next selectName starts at a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"message_id":"m","content":{...}} finishes the loop and then throws
    // missingProperty for conversation_id, because that is the first null argument.
    return WsEventDto.DeliverMessage.Payload.ChatInputRequest(
      messageId = messageId ?: throw Util.missingProperty("messageId", "message_id", reader),
      conversationId = conversationId ?: throw Util.missingProperty("conversationId", "conversation_id",
          reader),
      content = content ?: throw Util.missingProperty("content", "content", reader),
      timestamp = timestamp,
    )
  }

  override
      // Writing never omits a key: all four are emitted even when timestamp is null.
      fun toJson(writer: JsonWriter, value: WsEventDto.DeliverMessage.Payload.ChatInputRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message_id")
    this.stringAdapter.toJson(writer, value.messageId)
    writer.name("conversation_id")
    this.stringAdapter.toJson(writer, value.conversationId)
    writer.name("content")
    this.contentAdapter.toJson(writer, value.content)
    writer.name("timestamp")
    this.nullableStringAdapter.toJson(writer, value.timestamp)
    writer.endObject()
  }

  public override
      fun toString(): String = buildAdapterName(72,
      "WsEventDto.DeliverMessage.Payload.ChatInputRequest")
}
