/*
 * Reads and writes ConversationDto as a JSON object with Moshi. Each field is delegated to an
 * adapter that is fetched from the Moshi instance once, at construction. fromJson walks the keys
 * in any order and collects values into local nullable variables. It builds the DTO only after the
 * object closes and throws for any required field that never appeared. toJson writes the five keys
 * back in a fixed order.
 */
package com.belretec.messenger.frontpage.data.entity

import com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

class ConversationDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConversationDto>() {
    /**
     * The order of these names fixes the indices matched in fromJson(): 0 is conversation_id and 4 is
     * last_message. Reordering them without changing the when branches would read values into the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conversation_id",
        "unseen_messages_count", "org_name", "agent", "last_message")

    /**
     * One String adapter serves both conversation_id and org_name; the last argument is the
     * property name Moshi uses in its error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "unseenMessagesCount")

    private val agentAdapter: JsonAdapter<ConversationDto.Agent?> =
        moshi.adapter(ConversationDto.Agent::class.java, emptySet(), "agent")

    private val lastMessageAdapter: JsonAdapter<DeliverMessage?> =
        moshi.adapter(DeliverMessage::class.java, emptySet(), "lastMessage")

    override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ConversationDto").append(')')
    }

    /**
     * A repeated key overwrites the earlier value. A JSON null for one of the first three keys
     * throws at once through unexpectedNull, while a key that never appears throws only after
     * endObject through missingProperty. Example: {"conversation_id":"c1","org_name":"X"} reads
     * both strings and then fails with missingProperty for unseenMessagesCount.
     */
    override fun fromJson(reader: JsonReader): ConversationDto {
      var id: String? = null
      var unseenMessagesCount: Int? = null
      var organizationName: String? = null
      var agent: ConversationDto.Agent? = null
      var lastMessage: DeliverMessage? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "conversation_id",
              reader)
          1 -> unseenMessagesCount = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("unseenMessagesCount", "unseen_messages_count", reader)
          2 -> organizationName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("organizationName", "org_name", reader)
          // These two fields have no null check, so whatever the nested adapter returns is kept,
          // null included; an absent key also leaves null.
          3 -> agent = agentAdapter.fromJson(reader)
          4 -> lastMessage = lastMessageAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // selectName returned -1 without consuming the name, so skipName has to come first;
            // skipValue then discards the whole value, even a nested object or array, which keeps
            // the reader on the next key.
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Required fields are checked only here, once the reader has passed the entire object, so a
      // missing key is reported after all the other keys have been read.
      return ConversationDto(
        id = id ?: throw Util.missingProperty("id", "conversation_id", reader),
          unseenMessagesCount = unseenMessagesCount ?: throw
          Util.missingProperty("unseenMessagesCount", "unseen_messages_count", reader),
          organizationName = organizationName ?: throw
          Util.missingProperty("organizationName", "org_name", reader),
          agent = agent,
          lastMessage = lastMessage
      )
    }

    /**
     * This adapter always writes an object, so a null value is refused instead of being written as
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ConversationDto?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("conversation_id")
      stringAdapter.toJson(writer, value.id)
      writer.name("unseen_messages_count")
      intAdapter.toJson(writer, value.unseenMessagesCount)
      writer.name("org_name")
      stringAdapter.toJson(writer, value.organizationName)
      writer.name("agent")
      agentAdapter.toJson(writer, value.agent)
      writer.name("last_message")
      lastMessageAdapter.toJson(writer, value.lastMessage)
      writer.endObject()
    }
}
