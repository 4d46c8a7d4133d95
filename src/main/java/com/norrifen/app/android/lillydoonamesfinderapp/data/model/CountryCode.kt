package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import android.content.Context
import com.norrifen.app.android.lillydoonamesfinderapp.R

/**
 * Case-insensitive match; yields null when no enum code matches.
 */
fun String.toCountry(): CountryCode? {
    return CountryCode.values().find { it.code.equals(this, true) }
}

/**
 * Case-sensitive, unlike the String overload, so "de" won't match "DE".
 */
fun AvailableCountryResponse.toCountry(): CountryCode? {
    return CountryCode.values().find { it.code == this.iso }
}

fun CountryCode.isDACHUser(): Boolean {
    return when (this) {
        CountryCode.DE,
        CountryCode.CH,
        CountryCode.AT -> true

        else -> false
    }
}

/**
 * lanIso is lowercased first, so backUpLanguageCodes entries must be lowercase.
 */
fun CountryCode.isEquals(lanIso: String): Boolean {
    return this.code.equals(lanIso, true) || backUpLanguageCodes.contains(lanIso.lowercase())
}

fun getEuroStoreList() = listOf(
    CountryCode.DE,
    CountryCode.AT,
    CountryCode.FR,
    CountryCode.IT,
    CountryCode.ES,
    CountryCode.NL
)

/**
 * Only exact "EU" and CH get localized names; others pass unchanged.
 */
fun List<String>.mapCountriesFromCodeToName(context: Context): List<String> {
    return this.map {
        val countryName = when (it) {
            "EU" -> context.getString(R.string.norrifen_app_switch_store_popup_eu)
            CountryCode.CH.code -> context.getString(R.string.norrifen_app_switch_store_popup_ch)
            else -> it
        }
        countryName
    }
}
