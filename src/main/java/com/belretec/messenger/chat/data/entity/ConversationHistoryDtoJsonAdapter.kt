/*
 * Reads and writes ConversationHistoryDto as a JSON object with one history key. The list itself
 * goes through a Moshi list adapter that the constructor builds once. Reading needs the key to be
 * present and non-null, and any other key is skipped.
 */
package com.belretec.messenger.chat.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage as SessionRequest
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ConversationHistoryDtoJsonAdapter : JsonAdapter<ConversationHistoryDto> {
  private val options: JsonReader.Options = JsonReader.Options.of("history")

  private val listAdapter: JsonAdapter<List<SessionRequest>>

  public constructor(moshi: Moshi) {
    listAdapter = moshi.adapter(Types.newParameterizedType(List::class.java,
        SessionRequest::class.java), emptySet(), "history")
  }

  public override fun fromJson(reader: JsonReader): ConversationHistoryDto {
    var history: List<SessionRequest>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for history and -1 for any other name; a repeated history key
      // overwrites the earlier list.
      when (reader.selectName(options)) {
        0 -> {
          history = listAdapter.fromJson(reader)
          if (history == null) {
            throw Util.unexpectedNull("history", "history", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Null here means the key never appeared, which is a different failure from the explicit JSON
    // null caught inside the loop.
    if (history == null) {
      throw Util.missingProperty("history", "history", reader)
    }
    return ConversationHistoryDto(
      history = history
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConversationHistoryDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("history")
    listAdapter.toJson(writer, value_.history)
    writer.endObject()
  }

  /**
   * Capacity 44 is 21 for the prefix, 22 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ConversationHistoryDto").append(')') }
}
