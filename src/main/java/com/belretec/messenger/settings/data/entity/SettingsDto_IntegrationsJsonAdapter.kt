/*
 * Reads and writes the Integrations settings object as a JSON object whose only key, elevio, is
 * required and non-null. The nested value goes through an adapter obtained from Moshi for that
 * type, and unknown keys are skipped.
 */
package com.belretec.messenger.settings.data.entity

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

public class SettingsDto_IntegrationsJsonAdapter(moshi: Moshi) :
    JsonAdapter<SettingsDto.Integrations>() {
  private val options: JsonReader.Options = JsonReader.Options.of("elevio")

  private val elevioAdapter: JsonAdapter<SettingsDto.Elevio> =
      moshi.adapter(SettingsDto.Elevio::class.java, emptySet(), "elevio")

  public override fun fromJson(reader: JsonReader): SettingsDto.Integrations {
    var elevio: SettingsDto.Elevio? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here. An absent key fails only after endObject, as a missing
        // property.
        0 -> elevio = elevioAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("elevio", "elevio", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SettingsDto.Integrations(
        elevio = elevio ?: throw Util.missingProperty("elevio", "elevio", reader)
    )
  }

  /**
   * Throws for a null value instead of writing JSON null, so callers needing nulls wrap the
   * adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: SettingsDto.Integrations?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("elevio")
    elevioAdapter.toJson(writer, value_.elevio)

    writer.endObject()
  }

  /**
   * Capacity 46 matches the 21-character prefix, the 24 characters of "SettingsDto.Integrations"
   * and the closing parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SettingsDto.Integrations").append(')')
  }
}
