package com.belretec.messenger.settings.data.entity

import com.belretec.messenger.support.Jt0
import com.belretec.messenger.support.Nc0
import com.belretec.messenger.support.pc0
import com.belretec.messenger.support.rb0
import com.belretec.messenger.support.rj1
import com.belretec.messenger.support.tc0

/**
 * Reads and writes SettingsDto.Style. theme is required and may not be null, and other keys are
 * skipped.
 */
public class SettingsDto_StyleJsonAdapter(moshi: Jt0) : rb0<SettingsDto.Style>() {
  private val options: pc0 = pc0.a("theme")

  private val themeAdapter: rb0<SettingsDto.Theme> = moshi.c(SettingsDto.Theme::class.java,
      emptySet(), "theme")

  public override fun a(reader: tc0): SettingsDto.Style {
    var theme: SettingsDto.Theme? = null

    reader.f()
    while (reader.I()) {
      when (reader.f0(options)) {
        // An explicit null throws here, while a missing key throws after the loop instead.
        0 -> theme = themeAdapter.a(reader) ?: throw
            rj1.m("theme", "theme", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.i()
    return SettingsDto.Style(
        theme = theme ?: throw rj1.g("theme", "theme", reader)
    )
  }

  public override fun e(writer: Nc0, value_: SettingsDto.Style?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.f()
    writer.r("theme")
    themeAdapter.e(writer, value_.theme)

    writer.g()
  }

  /**
   * 39 = 21 for "GeneratedJsonAdapter(" + 17 for "SettingsDto.Style" + 1 for ")".
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SettingsDto.Style").append(')')
  }
}
