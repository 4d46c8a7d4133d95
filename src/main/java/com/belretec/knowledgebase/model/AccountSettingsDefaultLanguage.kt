/*
 * Holds a language's id together with its English and native names, all required non-null strings.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountSettingsDefaultLanguage(
    @Json(name = "id") val id: String,
    @Json(name = "englishName") val englishName: String,
    @Json(name = "nativeName") val nativeName: String
)
