package com.belretec.messenger.settings.data.entity

import com.belretec.messenger.support.Jt0
import com.belretec.messenger.support.Nc0
import com.belretec.messenger.support.pc0
import com.belretec.messenger.support.rb0
import com.belretec.messenger.support.rj1
import com.belretec.messenger.support.tc0
import com.belretec.messenger.support.wH1

/**
 * Reads and writes SettingsDto.General. title, description, bulletinBoardEnabled, availableLocales
 * and minimumIdentification must be present and non-null. bulletinBoardId, logo and integrations
 * may be absent or null.
 */
public class SettingsDto_GeneralJsonAdapter(moshi: Jt0) : rb0<SettingsDto.General>() {
  /**
   * The branch numbers in the reading loop follow this order of names, so reordering names here
   * without renumbering the branches fills the wrong fields.
   */
  private val options: pc0 = pc0.a("title", "description",
      "bulletinBoardEnabled", "bulletinBoardId", "availableLocales", "logo",
      "minimumIdentification", "integrations")

  /**
   * Also used for description, which has the same map type.
   */
  private val titleAdapter: rb0<Map<String, String>> = moshi.c(wH1.h(Map::class.java,
      String::class.java, String::class.java), emptySet(), "title")

  /**
   * Uses the primitive boolean class to match the non-null field.
   */
  private val bulletinBoardEnabledAdapter: rb0<Boolean> =
      moshi.c(Boolean::class.javaPrimitiveType, emptySet(), "bulletinBoardEnabled")

  /**
   * Shared with logo, and both fields are nullable strings, so a null value is kept as null for
   * either.
   */
  private val bulletinBoardIdAdapter: rb0<String> = moshi.c(String::class.java,
      emptySet(), "bulletinBoardId")

  private val availableLocalesAdapter: rb0<List<String>> =
      moshi.c(wH1.h(List::class.java, String::class.java),
      emptySet(), "availableLocales")

  private val minimumIdentificationAdapter: rb0<String> =
      moshi.c(String::class.java, emptySet(), "minimumIdentification")

  private val integrationsAdapter: rb0<SettingsDto.Integrations> =
      moshi.c(SettingsDto.Integrations::class.java, emptySet(), "integrations")

  public override fun a(reader: tc0): SettingsDto.General {
    // Each field starts null, so after the loop null means the key never appeared. A key seen
    // twice keeps its later value.
    var title: Map<String, String>? = null
    var description: Map<String, String>? = null
    var bulletinBoardEnabled: Boolean? = null
    var bulletinBoardId: String? = null
    var availableLocales: List<String>? = null
    var logo: String? = null
    var minimumIdentification: String? = null
    var integrations: SettingsDto.Integrations? = null

    reader.f()
    while (reader.I()) {
      when (reader.f0(options)) {
        // An explicit null for a required field throws here, before any object is built.
        0 -> title = titleAdapter.a(reader) ?: throw
            rj1.m("title", "title", reader)

        1 -> description = titleAdapter.a(reader) ?: throw
            rj1.m("description", "description", reader)

        2 -> bulletinBoardEnabled = bulletinBoardEnabledAdapter.a(reader) ?: throw
            rj1.m("bulletinBoardEnabled", "bulletinBoardEnabled",
                reader)

        // No null check, because bulletinBoardId may be null or missing.
        3 -> bulletinBoardId = bulletinBoardIdAdapter.a(reader)
        4 -> availableLocales = availableLocalesAdapter.a(reader) ?: throw
            rj1.m("availableLocales", "availableLocales", reader)

        5 -> logo = bulletinBoardIdAdapter.a(reader)
        6 -> minimumIdentification = minimumIdentificationAdapter.a(reader) ?: throw
            rj1.m("minimumIdentification", "minimumIdentification",
                reader)

        7 -> integrations = integrationsAdapter.a(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.i()
    // A required field still null here was missing from the input, and the error carries that
    // field's name.
    return SettingsDto.General(
        title = title ?: throw rj1.g("title", "title", reader),
        description = description ?: throw rj1.g("description",
            "description", reader),
        bulletinBoardEnabled = bulletinBoardEnabled ?: throw
            rj1.g("bulletinBoardEnabled", "bulletinBoardEnabled",
                reader),
        bulletinBoardId = bulletinBoardId,
        availableLocales = availableLocales ?: throw
            rj1.g("availableLocales", "availableLocales", reader),
        logo = logo,
        minimumIdentification =
            minimumIdentification ?: throw
                rj1.g("minimumIdentification", "minimumIdentification",
                reader),
        integrations = integrations
    )
  }

  /**
   * Writes all eight keys, including nullable ones that hold null.
   */
  public override fun e(writer: Nc0, value_: SettingsDto.General?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.f()
    writer.r("title")
    titleAdapter.e(writer, value_.title)

    writer.r("description")
    titleAdapter.e(writer, value_.description)

    writer.r("bulletinBoardEnabled")
    bulletinBoardEnabledAdapter.e(writer, value_.bulletinBoardEnabled)

    writer.r("bulletinBoardId")
    bulletinBoardIdAdapter.e(writer, value_.bulletinBoardId)

    writer.r("availableLocales")
    availableLocalesAdapter.e(writer, value_.availableLocales)

    writer.r("logo")
    bulletinBoardIdAdapter.e(writer, value_.logo)

    writer.r("minimumIdentification")
    minimumIdentificationAdapter.e(writer, value_.minimumIdentification)

    writer.r("integrations")
    integrationsAdapter.e(writer, value_.integrations)

    writer.g()
  }

  /**
   * Capacity 41 is the exact length: 21 for "GeneratedJsonAdapter(", 19 for "SettingsDto.General"
   * and 1 for ")".
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SettingsDto.General").append(')')
  }
}
