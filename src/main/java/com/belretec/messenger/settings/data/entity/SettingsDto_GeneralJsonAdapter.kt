/*
 * Converts the General settings object to and from a JSON object with eight keys. One
 * JsonReader.Options table maps key names to slots, and the delegate adapters are built once from
 * the Moshi instance. Reading collects each key into a nullable local and skips unknown keys. It
 * then builds the object, throwing when a required key is absent or explicitly null;
 * bulletinBoardId, logo and integrations may be missing or null. Writing emits all eight names in
 * a fixed order. The two map fields share one delegate, and so do the two optional plain strings.
 */
package com.belretec.messenger.settings.data.entity

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

public class SettingsDto_GeneralJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsDto.General>() {
  /**
   * selectName returns a name's position in this list, so this order fixes the numbers 0 to 7
   * matched in fromJson. Reordering one without the other stores values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
      "bulletinBoardEnabled", "bulletinBoardId", "availableLocales", "logo",
      "minimumIdentification", "integrations")

  /**
   * Also decodes and encodes description, which has the same map type.
   */
  private val titleAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
      String::class.java, String::class.java), emptySet(), "title")

  private val bulletinBoardEnabledAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "bulletinBoardEnabled")

  /**
   * Reused for logo as well. Both fields are nullable strings, so this adapter's result is stored
   * without a null check.
   */
  private val bulletinBoardIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "bulletinBoardId")

  private val availableLocalesAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "availableLocales")

  private val minimumIdentificationAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "minimumIdentification")

  private val integrationsAdapter: JsonAdapter<SettingsDto.Integrations> =
      moshi.adapter(SettingsDto.Integrations::class.java, emptySet(), "integrations")

  public override fun fromJson(reader: JsonReader): SettingsDto.General {
    var title: Map<String, String>? = null
    var description: Map<String, String>? = null
    var bulletinBoardEnabled: Boolean? = null
    var bulletinBoardId: String? = null
    var availableLocales: List<String>? = null
    var logo: String? = null
    var minimumIdentification: String? = null
    var integrations: SettingsDto.Integrations? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key repeated in the input overwrites the earlier value, so the last occurrence wins.
        0 -> title = titleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("title", "title", reader)

        1 -> description = titleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("description", "description", reader)

        2 -> bulletinBoardEnabled = bulletinBoardEnabledAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("bulletinBoardEnabled", "bulletinBoardEnabled",
                reader)

        // No elvis here, so an explicit null is kept as null, the same as an absent key.
        3 -> bulletinBoardId = bulletinBoardIdAdapter.fromJson(reader)
        4 -> availableLocales = availableLocalesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("availableLocales", "availableLocales", reader)

        5 -> logo = bulletinBoardIdAdapter.fromJson(reader)
        6 -> minimumIdentification = minimumIdentificationAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("minimumIdentification", "minimumIdentification",
                reader)

        7 -> integrations = integrationsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required local that is still null here means its key never appeared, and that is reported
    // as a missing property. An explicit null already failed inside the loop.
    return SettingsDto.General(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description",
            "description", reader),
        bulletinBoardEnabled = bulletinBoardEnabled ?: throw
            Util.missingProperty("bulletinBoardEnabled", "bulletinBoardEnabled",
                reader),
        bulletinBoardId = bulletinBoardId,
        availableLocales = availableLocales ?: throw
            Util.missingProperty("availableLocales", "availableLocales", reader),
        logo = logo,
        minimumIdentification =
            minimumIdentification ?: throw
                Util.missingProperty("minimumIdentification", "minimumIdentification",
                reader),
        integrations = integrations
    )
  }

  /**
   * A null value must be handled by a nullSafe() wrapper. Every key is named in the same order as
   * the options table, the optional ones included.
   */
  public override fun toJson(writer: JsonWriter, value_: SettingsDto.General?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)

    writer.name("description")
    titleAdapter.toJson(writer, value_.description)

    writer.name("bulletinBoardEnabled")
    bulletinBoardEnabledAdapter.toJson(writer, value_.bulletinBoardEnabled)

    writer.name("bulletinBoardId")
    bulletinBoardIdAdapter.toJson(writer, value_.bulletinBoardId)

    writer.name("availableLocales")
    availableLocalesAdapter.toJson(writer, value_.availableLocales)

    writer.name("logo")
    bulletinBoardIdAdapter.toJson(writer, value_.logo)

    writer.name("minimumIdentification")
    minimumIdentificationAdapter.toJson(writer, value_.minimumIdentification)

    writer.name("integrations")
    integrationsAdapter.toJson(writer, value_.integrations)

    writer.endObject()
  }

  /**
   * The capacity 41 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 19 for
   * "SettingsDto.General" and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SettingsDto.General").append(')')
  }
}
