/*
 * Converts a user sender, which has no fields. Any JSON object is accepted with all of its keys
 * ignored, and the value is always written as {}.
 */
package com.belretec.messenger.network.entity.event

import com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage.Sender.User
import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter

public class WsEventDto_DeliverMessage_Sender_UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
  /**
   * The list is empty, so every name in the input yields -1 and is skipped with its value.
   */
  public val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): User {
    reader.beginObject()
    while (reader.hasNext()) {
      if (reader.selectName(options) == -1) {
        reader.skipName()
        reader.skipValue()
      }
    }
    reader.endObject()
    // A fresh User is built for every object read, whatever keys it held.
    return User()
  }

  override fun toJson(writer: JsonWriter, user: User?) {
    if (user != null) {
      writer.beginObject()
      writer.endObject()
      return
    }
    // Null is refused unless the adapter is wrapped with nullSafe().
    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }

  override fun toString(): String {
    return buildAdapterName(59, "WsEventDto.DeliverMessage.Sender.User")
  }
}
