package com.belretec.messenger.settings.data.entity

import com.squareup.moshi.Moshi as Jt0
import com.squareup.moshi.JsonWriter as Nc0
import com.squareup.moshi.JsonReader.Options as pc0
import com.squareup.moshi.JsonAdapter as rb0
import com.squareup.moshi.internal.Util as rj1
import com.squareup.moshi.JsonReader as tc0

/**
 * Reads and writes SettingsDto.Theme. background is a required non-null string, and other keys are
 * skipped.
 */
public class SettingsDto_ThemeJsonAdapter(moshi: Jt0) : rb0<SettingsDto.Theme>() {
  private val options: pc0 = pc0.of("background")

  private val backgroundAdapter: rb0<String> = moshi.adapter(String::class.java, emptySet(),
      "background")

  public override fun fromJson(reader: tc0): SettingsDto.Theme {
    var background: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws here, while a missing key throws after the loop. A repeated key
        // keeps its later value.
        0 -> background = backgroundAdapter.fromJson(reader) ?: throw
            rj1.unexpectedNull("background", "background", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SettingsDto.Theme(
        background = background ?: throw rj1.missingProperty("background",
            "background", reader)
    )
  }

  public override fun toJson(writer: Nc0, value_: SettingsDto.Theme?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("background")
    backgroundAdapter.toJson(writer, value_.background)

    writer.endObject()
  }

  /**
   * 39 = 21 for "GeneratedJsonAdapter(" + 17 for "SettingsDto.Theme" + 1 for ")", the same as
   * Style.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SettingsDto.Theme").append(')')
  }
}
