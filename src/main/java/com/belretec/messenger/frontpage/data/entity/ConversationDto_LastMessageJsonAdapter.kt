/*
 * Maps ConversationDto.LastMessage to and from JSON with Moshi, and all four keys are required and
 * non-null. Sender and Payload are delegated to their own adapters obtained from Moshi, so their
 * required-field checks run nested inside this fromJson and can fail it. toJson writes id, type,
 * sender and payload in that order.
 */
package com.belretec.messenger.frontpage.data.entity

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

class ConversationDto_LastMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConversationDto.LastMessage>() {
    /**
     * The index order matches fromJson(): 0 is id, 1 is type, 2 is sender and 3 is payload.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "sender", "payload")

    /**
     * Shared by the id and type keys, both of which reject null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val senderAdapter: JsonAdapter<ConversationDto.LastMessage.Sender> =
        moshi.adapter(ConversationDto.LastMessage.Sender::class.java, emptySet(), "sender")

    private val payloadAdapter: JsonAdapter<ConversationDto.LastMessage.Payload> =
        moshi.adapter(ConversationDto.LastMessage.Payload::class.java, emptySet(), "payload")

    override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ConversationDto.LastMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): ConversationDto.LastMessage {
      var id: String? = null
      var type: String? = null
      var sender: ConversationDto.LastMessage.Sender? = null
      var payload: ConversationDto.LastMessage.Payload? = null
      reader.beginObject()
      while (reader.hasNext()) {
        // selectName matches the next key against the prepared options and returns its index, or
        // -1 for a key not in the list.
        when (reader.selectName(options)) {
          0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          // Any null coming back from the nested adapter, such as for a JSON null value, throws
          // immediately instead of being stored.
          2 -> sender = senderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sender", "sender",
              reader)
          3 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
              "payload", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Example: {"id":"m1","type":"text","sender":{...}} with no payload key is read to the end
      // and then throws missingProperty for payload. An extra key such as "meta" is skipped and
      // causes no failure.
      return ConversationDto.LastMessage(
        id = id ?: throw Util.missingProperty("id", "id", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          sender = sender ?: throw Util.missingProperty("sender", "sender", reader),
          payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
      )
    }

    /**
     * A null value is rejected rather than written. sender and payload are written through their
     * own adapters, so those adapters decide their key order and their handling of null fields.
     */
    override fun toJson(writer: JsonWriter, value: ConversationDto.LastMessage?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      stringAdapter.toJson(writer, value.id)
      writer.name("type")
      stringAdapter.toJson(writer, value.type)
      writer.name("sender")
      senderAdapter.toJson(writer, value.sender)
      writer.name("payload")
      payloadAdapter.toJson(writer, value.payload)
      writer.endObject()
    }
}
