/*
 * Converts the Style settings object to and from a JSON object holding one required key, theme.
 * Its value goes through the Theme adapter obtained from Moshi. Other keys are skipped, and a
 * missing or null theme throws.
 */
package com.belretec.messenger.settings.data.entity

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

public class SettingsDto_StyleJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsDto.Style>() {
  private val options: JsonReader.Options = JsonReader.Options.of("theme")

  private val themeAdapter: JsonAdapter<SettingsDto.Theme> = moshi.adapter(SettingsDto.Theme::class.java,
      emptySet(), "theme")

  /**
   * Walks the object once, and theme stays null until its key is seen. The check after endObject
   * tells an absent key apart from the explicit null rejected in the loop.
   */
  public override fun fromJson(reader: JsonReader): SettingsDto.Style {
    var theme: SettingsDto.Theme? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> theme = themeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("theme", "theme", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SettingsDto.Style(
        theme = theme ?: throw Util.missingProperty("theme", "theme", reader)
    )
  }

  /**
   * Throws rather than writing JSON null for a null value, so nullable use needs nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: SettingsDto.Style?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("theme")
    themeAdapter.toJson(writer, value_.theme)

    writer.endObject()
  }

  /**
   * Capacity 39 equals the 21 prefix characters, 17 for "SettingsDto.Style" and one parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SettingsDto.Style").append(')')
  }
}
