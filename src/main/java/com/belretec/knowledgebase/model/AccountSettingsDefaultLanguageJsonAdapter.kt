package com.belretec.knowledgebase.model

import com.belretec.messenger.support.BindingFactory
import com.belretec.messenger.support.JsonAdapter
import com.belretec.messenger.support.JsonDataException
import com.belretec.messenger.support.JsonReader2
import com.belretec.messenger.support.JsonReaderOptions
import com.belretec.messenger.support.JsonWriter
import com.belretec.messenger.support.Moshi

class AccountSettingsDefaultLanguageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccountSettingsDefaultLanguage>() {
    /**
     * selectName returns each key's index in this order: 0 id, 1 englishName, 2 nativeName, and -1
     * for any other key.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of("id", "englishName", "nativeName")

    /**
     * One non-null String adapter serves all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader2): AccountSettingsDefaultLanguage {
        var id: String? = null
        var englishName: String? = null
        var nativeName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null throws unexpectedNull right away. A repeated key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    id =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw JsonDataException.unexpectedNull("id", "id", reader)
                }

                1 ->
                    englishName =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw JsonDataException.unexpectedNull("englishName", "englishName", reader)
                2 ->
                    nativeName =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw JsonDataException.unexpectedNull("nativeName", "nativeName", reader)
                -1 -> {
                    // Unknown keys are consumed with their values, so extra fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which throws missingProperty here.
        return AccountSettingsDefaultLanguage(
            id = id ?: throw JsonDataException.missingProperty("id", "id", reader),
            englishName = englishName ?: throw JsonDataException.missingProperty("englishName", "englishName", reader),
            nativeName = nativeName ?: throw JsonDataException.missingProperty("nativeName", "nativeName", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AccountSettingsDefaultLanguage?,
    ) {
        // Null values are rejected; wrap the adapter with nullSafe() to write them.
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

    override fun toString(): String = BindingFactory.buildAdapterName(52, "AccountSettingsDefaultLanguage")
}
