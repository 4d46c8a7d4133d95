package com.belretec.messenger.settings.data.entity

import com.belretec.messenger.support.Jt0
import com.belretec.messenger.support.Nc0
import com.belretec.messenger.support.pc0
import com.belretec.messenger.support.rb0
import com.belretec.messenger.support.rj1
import com.belretec.messenger.support.tc0

/**
 * Reads and writes SettingsDto.Integrations. Its only field, elevio, is required, so a missing or
 * null value throws. Other keys are skipped.
 */
public class SettingsDto_IntegrationsJsonAdapter(moshi: Jt0) :
    rb0<SettingsDto.Integrations>() {
  private val options: pc0 = pc0.a("elevio")

  private val elevioAdapter: rb0<SettingsDto.Elevio> =
      moshi.c(SettingsDto.Elevio::class.java, emptySet(), "elevio")

  public override fun a(reader: tc0): SettingsDto.Integrations {
    var elevio: SettingsDto.Elevio? = null

    reader.f()
    while (reader.I()) {
      when (reader.f0(options)) {
        // An explicit null throws here, and a repeated key keeps its later value.
        0 -> elevio = elevioAdapter.a(reader) ?: throw
            rj1.m("elevio", "elevio", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.i()
    // If elevio is still null here, the key never appeared.
    return SettingsDto.Integrations(
        elevio = elevio ?: throw rj1.g("elevio", "elevio", reader)
    )
  }

  public override fun e(writer: Nc0, value_: SettingsDto.Integrations?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.f()
    writer.r("elevio")
    elevioAdapter.e(writer, value_.elevio)

    writer.g()
  }

  /**
   * 46 = 21 for "GeneratedJsonAdapter(" + 24 for "SettingsDto.Integrations" + 1 for ")".
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SettingsDto.Integrations").append(')')
  }
}
