/*
 * Reads and writes the payload of a StartConversation event: a JSON object whose "origin",
 * "language" and "timestamp" strings map by name onto the Payload constructor. fromJson collects
 * the three values in one pass, in any key order. toJson names all three keys. With Moshi's
 * writer, a null language or timestamp is written only when serializeNulls is on.
 */
package com.belretec.messenger.network.entity.event

import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Written in the form of the other generated adapters here, for the payload of
// WsEventDto.StartConversation (its adapter was not in the first commit). "origin" is required and
// non-null; "language" and "timestamp" may be null or absent.
internal class WsEventDto_StartConversation_PayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WsEventDto.StartConversation.Payload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("origin", "language", "timestamp")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "origin")

  /**
   * Keyed on "language" but also used for "timestamp"; it passes a JSON null through instead of
   * throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "language")

  override fun fromJson(reader: JsonReader): WsEventDto.StartConversation.Payload {
    var origin: String? = null
    var language: String? = null
    var timestamp: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null origin fails at once with the key named; an absent one fails only after
        // endObject.
        0 -> origin = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("origin", "origin", reader)
        1 -> language = nullableStringAdapter.fromJson(reader)
        2 -> timestamp = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are skipped, not rejected.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"origin":"x"} gives Payload(origin = "x", language = null, timestamp = null),
    // since the unset locals stay null.
    return WsEventDto.StartConversation.Payload(
      origin = origin ?: throw Util.missingProperty("origin", "origin", reader),
      language = language,
      timestamp = timestamp,
    )
  }

  override fun toJson(writer: JsonWriter, value: WsEventDto.StartConversation.Payload?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("origin")
    stringAdapter.toJson(writer, value.origin)
    writer.name("language")
    nullableStringAdapter.toJson(writer, value.language)
    writer.name("timestamp")
    nullableStringAdapter.toJson(writer, value.timestamp)
    writer.endObject()
  }

  override fun toString(): String = buildAdapterName(60, "WsEventDto.StartConversation.Payload")
}
