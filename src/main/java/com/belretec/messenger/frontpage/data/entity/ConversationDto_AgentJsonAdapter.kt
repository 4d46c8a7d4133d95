/*
 * Converts ConversationDto.Agent to and from a JSON object with Moshi. fromJson gathers id, name
 * and avatar_url in any order and skips unknown keys. It then constructs the Agent after the
 * object ends. toJson writes the same three keys back in fixed order.
 */
package com.belretec.messenger.frontpage.data.entity

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

class ConversationDto_AgentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConversationDto.Agent>() {
    /**
     * The index order matches fromJson(): 0 is id, 1 is name and 2 is avatar_url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "avatar_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * A separate nullable adapter is used for avatar_url, so a JSON null there is stored as null
     * instead of throwing, as it would for id or name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "avatarUrl")

    override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ConversationDto.Agent").append(')')
    }

    override fun fromJson(reader: JsonReader): ConversationDto.Agent {
      var id: String? = null
      var name: String? = null
      var avatarUrl: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          // id and name share the non-null String adapter: a JSON null on either throws here,
          // while an absent key throws missingProperty only after the object ends.
          0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          2 -> avatarUrl = nullableStringAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // skipName runs before skipValue because the unmatched name is still pending in the
            // reader.
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Example: {"id":"a1","name":"n1"} yields Agent(id="a1", name="n1", avatarUrl=null); the
      // same object without "name" throws missingProperty for name.
      return ConversationDto.Agent(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        avatarUrl = avatarUrl
      )
    }

    override fun toJson(writer: JsonWriter, value: ConversationDto.Agent?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      stringAdapter.toJson(writer, value.id)
      writer.name("name")
      stringAdapter.toJson(writer, value.name)
      writer.name("avatar_url")
      // avatarUrl goes through the nullable adapter, so a null value does not trigger a failure
      // while writing.
      nullableStringAdapter.toJson(writer, value.avatarUrl)
      writer.endObject()
    }
}
