package com.belretec.messenger.settings.data.entity

import com.belretec.messenger.support.Jt0
import com.belretec.messenger.support.Nc0
import com.belretec.messenger.support.pc0
import com.belretec.messenger.support.rb0
import com.belretec.messenger.support.rj1
import com.belretec.messenger.support.tc0

/**
 * Reads and writes SettingsDto.Theme. background is a required non-null string, and other keys are
 * skipped.
 */
public class SettingsDto_ThemeJsonAdapter(moshi: Jt0) : rb0<SettingsDto.Theme>() {
  private val options: pc0 = pc0.a("background")

  private val backgroundAdapter: rb0<String> = moshi.c(String::class.java, emptySet(),
      "background")

  public override fun a(reader: tc0): SettingsDto.Theme {
    var background: String? = null

    reader.f()
    while (reader.I()) {
      when (reader.f0(options)) {
        // An explicit null throws here, while a missing key throws after the loop. A repeated key
        // keeps its later value.
        0 -> background = backgroundAdapter.a(reader) ?: throw
            rj1.m("background", "background", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.i()
    return SettingsDto.Theme(
        background = background ?: throw rj1.g("background",
            "background", reader)
    )
  }

  public override fun e(writer: Nc0, value_: SettingsDto.Theme?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.f()
    writer.r("background")
    backgroundAdapter.e(writer, value_.background)

    writer.g()
  }

  /**
   * 39 = 21 for "GeneratedJsonAdapter(" + 17 for "SettingsDto.Theme" + 1 for ")", the same as
   * Style.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SettingsDto.Theme").append(')')
  }
}
