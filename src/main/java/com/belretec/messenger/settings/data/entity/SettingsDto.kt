/*
 * Holds the parsed settings payload as nested immutable data classes, each with a Moshi adapter
 * generated from @JsonClass, so reading a SettingsDto hands Style and General to their own
 * adapters, and General hands Integrations, which hands Elevio, down in turn.
 */
package com.belretec.messenger.settings.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Json names are the JSON keys. style and general are non-null, so a payload without either
 * fails to parse. avatars and the nullable General fields may be missing.
 */
@JsonClass(generateAdapter = true)
data class SettingsDto(
    @Json(name = "avatars") val avatars: List<String>?,
    @Json(name = "style") val style: Style,
    @Json(name = "general") val general: General,
) {
    /**
     * title and description are maps, so any set of string keys is accepted; bulletinBoardEnabled,
     * availableLocales and minimumIdentification are non-null and must be present.
     */
    @JsonClass(generateAdapter = true)
    data class General(
        @Json(name = "title") val title: Map<String, String>,
        @Json(name = "description") val description: Map<String, String>,
        @Json(name = "bulletinBoardEnabled") val bulletinBoardEnabled: Boolean,
        @Json(name = "bulletinBoardId") val bulletinBoardId: String?,
        @Json(name = "availableLocales") val availableLocales: List<String>,
        @Json(name = "logo") val logo: String?,
        @Json(name = "minimumIdentification") val minimumIdentification: String,
        @Json(name = "integrations") val integrations: Integrations?,
    )

    /**
     * When integrations is present, its elevio object is required, though the companyId inside it
     * may be absent or null.
     */
    @JsonClass(generateAdapter = true)
    data class Integrations(
        @Json(name = "elevio") val elevio: Elevio,
    )

    @JsonClass(generateAdapter = true)
    data class Elevio(
        @Json(name = "companyId") val companyId: String?,
    )

    /**
     * style needs a theme, and theme needs a background string; neither level may be null or
     * missing.
     */
    @JsonClass(generateAdapter = true)
    data class Style(
        @Json(name = "theme") val theme: Theme,
    )

    @JsonClass(generateAdapter = true)
    data class Theme(
        @Json(name = "background") val background: String,
    )
}
