package com.belretec.messenger.settings.data.entity

import com.squareup.moshi.Json as ob0
import com.squareup.moshi.JsonClass as yb0

/**
 * The ob0 names are the JSON keys. style and general are non-null, so a payload without either
 * fails to parse. avatars and the nullable General fields may be missing.
 */
@yb0(generateAdapter = true)
data class SettingsDto(
    @ob0(name = "avatars") val avatars: List<String>?,
    @ob0(name = "style") val style: Style,
    @ob0(name = "general") val general: General,
) {
    /**
     * integrations may be absent, but when present its elevio is non-null.
     */
    @yb0(generateAdapter = true)
    data class General(
        @ob0(name = "title") val title: Map<String, String>,
        @ob0(name = "description") val description: Map<String, String>,
        @ob0(name = "bulletinBoardEnabled") val bulletinBoardEnabled: Boolean,
        @ob0(name = "bulletinBoardId") val bulletinBoardId: String?,
        @ob0(name = "availableLocales") val availableLocales: List<String>,
        @ob0(name = "logo") val logo: String?,
        @ob0(name = "minimumIdentification") val minimumIdentification: String,
        @ob0(name = "integrations") val integrations: Integrations?,
    )

    @yb0(generateAdapter = true)
    data class Integrations(
        @ob0(name = "elevio") val elevio: Elevio,
    )

    @yb0(generateAdapter = true)
    data class Elevio(
        @ob0(name = "companyId") val companyId: String?,
    )

    @yb0(generateAdapter = true)
    data class Style(
        @ob0(name = "theme") val theme: Theme,
    )

    @yb0(generateAdapter = true)
    data class Theme(
        @ob0(name = "background") val background: String,
    )
}
