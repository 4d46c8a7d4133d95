/*
 * Converts AccountSettingsDefaultLanguage to and from JSON by hand with Moshi's streaming reader
 * and writer. fromJson matches each key against the fixed options table and reads every value
 * through one shared String adapter. It builds the object only after the closing brace, so key
 * order in the input does not matter. toJson writes the three fields back under the same names in
 * declaration order.
 */
package com.belretec.knowledgebase.model

import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AccountSettingsDefaultLanguageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccountSettingsDefaultLanguage>() {
    /**
     * The position of each name here fixes the branch numbers in fromJson: 0 is id, 1 englishName,
     * 2 nativeName, so reordering this list without the when branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "englishName", "nativeName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Locals stay null until their key is seen, and a repeated key overwrites the earlier value.
     * An explicit JSON null throws unexpectedNull at once, before the missing-property check is
     * reached.
     */
    override fun fromJson(reader: JsonReader): AccountSettingsDefaultLanguage {
        var id: String? = null
        var englishName: String? = null
        var nativeName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 ->
                    englishName =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("englishName", "englishName", reader)
                2 ->
                    nativeName =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("nativeName", "nativeName", reader)
                -1 -> {
                    // selectName returns -1 for any key outside options, and both the name and its
                    // whole value are consumed so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws here, checked in argument order; for example, input {"id":"en"}
        // fails on englishName.
        return AccountSettingsDefaultLanguage(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            englishName = englishName ?: throw Util.missingProperty("englishName", "englishName", reader),
            nativeName = nativeName ?: throw Util.missingProperty("nativeName", "nativeName", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AccountSettingsDefaultLanguage?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("englishName")
        stringAdapter.toJson(writer, value_.englishName)
        writer.name("nativeName")
        stringAdapter.toJson(writer, value_.nativeName)
        writer.endObject()
    }

    /**
     * The adapter's printed name comes from buildAdapterName with the model's simple name.
     */
    override fun toString(): String = buildAdapterName(52, "AccountSettingsDefaultLanguage")
}
