package com.belretec.messenger.settings.data.entity

import com.squareup.moshi.Moshi as Jt0
import com.squareup.moshi.JsonWriter as Nc0
import com.squareup.moshi.JsonReader.Options as pc0
import com.squareup.moshi.JsonAdapter as rb0
import com.squareup.moshi.internal.Util as rj1
import com.squareup.moshi.JsonReader as tc0

/**
 * Reads and writes SettingsDto.Integrations. Its only field, elevio, is required, so a missing or
 * null value throws. Other keys are skipped.
 */
public class SettingsDto_IntegrationsJsonAdapter(moshi: Jt0) :
    rb0<SettingsDto.Integrations>() {
  private val options: pc0 = pc0.of("elevio")

  private val elevioAdapter: rb0<SettingsDto.Elevio> =
      moshi.adapter(SettingsDto.Elevio::class.java, emptySet(), "elevio")

  public override fun fromJson(reader: tc0): SettingsDto.Integrations {
    var elevio: SettingsDto.Elevio? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws here, and a repeated key keeps its later value.
        0 -> elevio = elevioAdapter.fromJson(reader) ?: throw
            rj1.unexpectedNull("elevio", "elevio", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If elevio is still null here, the key never appeared.
    return SettingsDto.Integrations(
        elevio = elevio ?: throw rj1.missingProperty("elevio", "elevio", reader)
    )
  }

  public override fun toJson(writer: Nc0, value_: SettingsDto.Integrations?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("elevio")
    elevioAdapter.toJson(writer, value_.elevio)

    writer.endObject()
  }

  /**
   * 46 = 21 for "GeneratedJsonAdapter(" + 24 for "SettingsDto.Integrations" + 1 for ")".
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SettingsDto.Integrations").append(')')
  }
}
