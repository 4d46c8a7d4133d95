/*
 * Holds an account's uid, kbLink, nested default language and an optional name, which defaults to
 * null when absent.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountSettings(
    @Json(name = "uid") val uid: String,
    @Json(name = "kbLink") val kbLink: String,
    @Json(name = "defaultLanguage") val defaultLanguage: AccountSettingsDefaultLanguage,
    @Json(name = "name") val name: String? = null,
)
