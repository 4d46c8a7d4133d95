/*
 * Converts the content of a ChatMenuRequest, which holds a required list of menu options under
 * options and a required message string. The list is read and written through a List adapter that
 * Moshi builds for the option type, and that adapter applies the option adapter to each element.
 * Missing or null fields fail the read.
 */
package com.belretec.messenger.network.entity.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class WsEventDto_DeliverMessage_Payload_ChatMenuRequest_ContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<WsEventDto.DeliverMessage.Payload.ChatMenuRequest.Content>() {
  /**
   * This member is called options, so the local that holds the JSON options array is named
   * options_ to keep the two apart, and the error calls use that local name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("options", "message")

  /**
   * Types.newParameterizedType describes List<ChatMenuOption> at runtime, which a plain class
   * literal cannot do because generic types are erased.
   */
  private val optionsAdapter: JsonAdapter<List<WsEventDto.DeliverMessage.Payload.ChatMenuRequest.ChatMenuOption>>
      = moshi.adapter<List<WsEventDto.DeliverMessage.Payload.ChatMenuRequest.ChatMenuOption>>(Types.newParameterizedType(List::class.java, WsEventDto.DeliverMessage.Payload.ChatMenuRequest.ChatMenuOption::class.java),
      emptySet(), "options")

  private val messageAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "message")

  public override fun fromJson(reader: JsonReader):
      WsEventDto.DeliverMessage.Payload.ChatMenuRequest.Content {
    var options_: List<WsEventDto.DeliverMessage.Payload.ChatMenuRequest.ChatMenuOption>? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // An empty array passes and yields an empty list; only a JSON null is rejected below.
          options_ = this.optionsAdapter.fromJson(reader)
          if (options_ == null) {
            throw Util.unexpectedNull("options_", "options", reader)
          }
        }
        1 -> {
          message = this.messageAdapter.fromJson(reader)
          if (message == null) {
            throw Util.unexpectedNull("message", "message", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"message":"Pick"} lacks options and fails here, before message is checked.
    if (options_ == null) {
      throw Util.missingProperty("options_", "options", reader)
    }
    if (message == null) {
      throw Util.missingProperty("message", "message", reader)
    }
    return WsEventDto.DeliverMessage.Payload.ChatMenuRequest.Content(
        options = options_,
        message = message
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: WsEventDto.DeliverMessage.Payload.ChatMenuRequest.Content?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("options")
    // Each element is written by the option adapter as an object with id and label.
    this.optionsAdapter.toJson(writer, value_.options)
    writer.name("message")
    this.messageAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  /**
   * 79 is 21, plus 57, plus 1.
   */
  public override fun toString(): String = buildString(79) {
      append("GeneratedJsonAdapter(").append("WsEventDto.DeliverMessage.Payload.ChatMenuRequest.Content").append(')')
    }
}
