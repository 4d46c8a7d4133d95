/*
 * Converts the Content of a ChatInputRequest between a JSON object and its Kotlin value, using the
 * reader and writer from Moshi. fromJson reads the keys one by one and keeps each known value in a
 * local variable. After the object closes, it checks that message and label were both present,
 * while placeholder may be absent or null. toJson writes the three keys back in a fixed order.
 */
package com.belretec.messenger.network.entity.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WsEventDto_DeliverMessage_Payload_ChatInputRequest_ContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<WsEventDto.DeliverMessage.Payload.ChatInputRequest.Content>() {
  /**
   * The position of each name is the index selectName returns, so 0 is message, 1 is label and 2
   * is placeholder; reordering this list means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "label", "placeholder")

  /**
   * One non-null String adapter serves both message and label, so an explicit JSON null for either
   * one ends in unexpectedNull below.
   */
  private val messageAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "message")

  /**
   * Declared nullable, so a JSON null for placeholder is accepted without a check.
   */
  private val placeholderAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "placeholder")

  public override fun fromJson(reader: JsonReader):
      WsEventDto.DeliverMessage.Payload.ChatInputRequest.Content {
    var message: String? = null
    var label: String? = null
    var placeholder: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          message = this.messageAdapter.fromJson(reader)
          if (message == null) {
            throw Util.unexpectedNull("message", "message", reader)
          }
        }
        1 -> {
          label = this.messageAdapter.fromJson(reader)
          if (label == null) {
            throw Util.unexpectedNull("label", "label", reader)
          }
        }
        2 -> {
          placeholder = this.placeholderAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If both required keys are absent, message is checked first, so the error names message.
    if (message == null) {
      throw Util.missingProperty("message", "message", reader)
    }
    if (label == null) {
      throw Util.missingProperty("label", "label", reader)
    }
    return WsEventDto.DeliverMessage.Payload.ChatInputRequest.Content(
        message = message,
        label = label,
        placeholder = placeholder
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: WsEventDto.DeliverMessage.Payload.ChatInputRequest.Content?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    this.messageAdapter.toJson(writer, value_.message)
    writer.name("label")
    this.messageAdapter.toJson(writer, value_.label)
    writer.name("placeholder")
    this.placeholderAdapter.toJson(writer, value_.placeholder)
    writer.endObject()
  }

  /**
   * A capacity of 80 is the exact length: 21 characters of prefix, 58 of type name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(80) {
      append("GeneratedJsonAdapter(").append("WsEventDto.DeliverMessage.Payload.ChatInputRequest.Content").append(')')
    }
}
