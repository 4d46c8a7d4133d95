/*
 * Converts a single menu option, an object with required id and label strings, to and from JSON.
 * Reading fails on a missing or null field, and writing emits id then label.
 */
package com.belretec.messenger.network.entity.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WsEventDto_DeliverMessage_Payload_ChatMenuRequest_ChatMenuOptionJsonAdapter(moshi: Moshi) :
    JsonAdapter<WsEventDto.DeliverMessage.Payload.ChatMenuRequest.ChatMenuOption>() {
  /**
   * selectName yields 0 for id and 1 for label.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label")

  /**
   * Also used for label, since both are non-null strings.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  public override fun fromJson(reader: JsonReader):
      WsEventDto.DeliverMessage.Payload.ChatMenuRequest.ChatMenuOption {
    var id: String? = null
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          id = this.idAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          // If label appears twice, the second value wins, and a null in either occurrence throws.
          label = this.idAdapter.fromJson(reader)
          if (label == null) {
            throw Util.unexpectedNull("label", "label", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips both the name and its value so the loop resumes at the next key; an option such
          // as {"id":"a","label":"b","x":1} still parses.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    // Example: {"id":"a"} gets through the loop and fails here naming label.
    if (label == null) {
      throw Util.missingProperty("label", "label", reader)
    }
    return WsEventDto.DeliverMessage.Payload.ChatMenuRequest.ChatMenuOption(
        id = id,
        label = label
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: WsEventDto.DeliverMessage.Payload.ChatMenuRequest.ChatMenuOption?) {
    // Null is refused here, so callers that need to write null have to use the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.idAdapter.toJson(writer, value_.id)
    writer.name("label")
    this.idAdapter.toJson(writer, value_.label)
    writer.endObject()
  }

  /**
   * 86 is 21, plus 64, plus 1.
   */
  public override fun toString(): String = buildString(86) {
      append("GeneratedJsonAdapter(").append("WsEventDto.DeliverMessage.Payload.ChatMenuRequest.ChatMenuOption").append(')')
    }
}
