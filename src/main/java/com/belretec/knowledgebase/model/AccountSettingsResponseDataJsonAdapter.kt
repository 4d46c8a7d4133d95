/*
 * Unwraps the accountSettings object by handing its value to the AccountSettings adapter obtained
 * from Moshi, skipping any other keys. fromJson fails with unexpectedNull when the key holds null
 * and with missingProperty when the key never appears. toJson writes the single key back.
 * Whichever adapter Moshi resolves for AccountSettings does all the inner parsing and writing.
 */
package com.belretec.knowledgebase.model

import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AccountSettingsResponseDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccountSettingsResponseData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accountSettings")

    private val accountSettingsAdapter: JsonAdapter<AccountSettings> =
        moshi.adapter(AccountSettings::class.java, emptySet(), "accountSettings")

    /**
     * A repeated accountSettings key replaces the earlier parsed object. An empty object {} passes
     * through the loop untouched and reaches the missingProperty throw below.
     */
    override fun fromJson(reader: JsonReader): AccountSettingsResponseData {
        var accountSettings: AccountSettings? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accountSettings =
                        accountSettingsAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("accountSettings", "accountSettings", reader)
                }

                -1 -> {
                    // Extra keys such as metadata next to accountSettings are consumed and ignored
                    // here, with no error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AccountSettingsResponseData(
            accountSettings = accountSettings ?: throw Util.missingProperty("accountSettings", "accountSettings", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AccountSettingsResponseData?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountSettings")
        accountSettingsAdapter.toJson(writer, value_.accountSettings)
        writer.endObject()
    }

    override fun toString(): String = buildAdapterName(49, "AccountSettingsResponseData")
}
