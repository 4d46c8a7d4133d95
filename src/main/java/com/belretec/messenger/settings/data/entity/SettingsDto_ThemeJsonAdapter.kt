/*
 * Converts the Theme settings object to and from a JSON object whose single required key,
 * background, is a string. Reading skips unknown keys and throws when background is absent or
 * null. Writing emits only that key.
 */
package com.belretec.messenger.settings.data.entity

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

public class SettingsDto_ThemeJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsDto.Theme>() {
  private val options: JsonReader.Options = JsonReader.Options.of("background")

  private val backgroundAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "background")

  public override fun fromJson(reader: JsonReader): SettingsDto.Theme {
    var background: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated background key overwrites the earlier value. A JSON null throws at once, with
        // the reader's current path in the error.
        0 -> background = backgroundAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("background", "background", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SettingsDto.Theme(
        background = background ?: throw Util.missingProperty("background",
            "background", reader)
    )
  }

  /**
   * Throws for a null value instead of writing JSON null. Wrap the adapter with nullSafe() when
   * nulls must be written.
   */
  public override fun toJson(writer: JsonWriter, value_: SettingsDto.Theme?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("background")
    backgroundAdapter.toJson(writer, value_.background)

    writer.endObject()
  }

  /**
   * Capacity 39 covers 21 prefix characters, 17 for "SettingsDto.Theme" and one closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SettingsDto.Theme").append(')')
  }
}
