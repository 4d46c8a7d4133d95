/*
 * Reads and writes AccountSettings JSON, passing the nested defaultLanguage object to its own
 * Moshi adapter and the strings to String adapters. uid, kbLink and defaultLanguage are required
 * and non-null, while name is optional, and fromJson records in a bitmask whether its key
 * appeared. When name was present the primary constructor is called directly. Otherwise the Kotlin
 * defaults constructor is looked up by reflection, cached in constructorRef, and invoked with the
 * mask so the declared default applies.
 */
package com.belretec.knowledgebase.model

import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class AccountSettingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccountSettings>() {
    @Volatile
    private var constructorRef: Constructor<AccountSettings>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("uid", "kbLink", "defaultLanguage", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uid")

    private val defaultLanguageAdapter: JsonAdapter<AccountSettingsDefaultLanguage> =
        moshi.adapter(AccountSettingsDefaultLanguage::class.java, emptySet(), "defaultLanguage")

    /**
     * name gets a separate nullable adapter, so an explicit JSON null is stored as null instead of
     * throwing the way the required fields do.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): AccountSettings {
        var uid: String? = null
        var kbLink: String? = null
        var defaultLanguage: AccountSettingsDefaultLanguage? = null
        var name: String? = null
        // A set bit marks a parameter whose default value is used; bit 3 is "name"
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    uid =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("uid", "uid", reader)
                }

                1 ->
                    kbLink =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("kbLink", "kbLink", reader)
                2 ->
                    defaultLanguage =
                        defaultLanguageAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("defaultLanguage", "defaultLanguage", reader)
                // Any "name" key, even one whose value is null, clears bit 3, which moves mask0
                // from -1 to -9.
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // (1 shl 3).inv() is -9, the value mask0 holds exactly when name was read. In that case
        // every parameter has a parsed value and no reflection is needed.
        if (mask0 == (1 shl 3).inv()) {
            return AccountSettings(
                uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
                kbLink = kbLink ?: throw Util.missingProperty("kbLink", "kbLink", reader),
                defaultLanguage =
                    defaultLanguage ?: throw Util.missingProperty(
                        "defaultLanguage",
                        "defaultLanguage",
                        reader
                    ),
                name = name
            )
        } else {
            // Missing optional values are filled in by the synthetic defaults constructor
            val localConstructor: Constructor<AccountSettings> =
                this.constructorRef ?: AccountSettings::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    AccountSettingsDefaultLanguage::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Example: JSON without "name" leaves mask0 at -1, so bit 3 stays set and the
            // constructor uses name's declared default of null, while the trailing null fills the
            // marker parameter. The arguments are evaluated before the call, so a missing uid
            // still throws missingProperty rather than failing inside reflection.
            return localConstructor.newInstance(
                uid ?: throw Util.missingProperty("uid", "uid", reader),
                kbLink ?: throw Util.missingProperty("kbLink", "kbLink", reader),
                defaultLanguage ?: throw Util.missingProperty(
                    "defaultLanguage",
                    "defaultLanguage",
                    reader
                ),
                name,
                mask0,
                null,
            )
        }
    }

    /**
     * All four keys are written in declaration order. A null name goes through the nullable
     * adapter, so the writer's null handling decides how it appears in the output.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: AccountSettings?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("kbLink")
        stringAdapter.toJson(writer, value_.kbLink)
        writer.name("defaultLanguage")
        defaultLanguageAdapter.toJson(writer, value_.defaultLanguage)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = buildAdapterName(37, "AccountSettings")
}
