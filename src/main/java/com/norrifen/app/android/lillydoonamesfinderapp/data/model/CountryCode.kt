package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import android.content.Context
import androidx.annotation.Keep
import com.norrifen.app.android.lillydoonamesfinderapp.R

/**
 * Written for the build: the enum itself was missing beside its functions. The order of the
 * constants is the one its callers rely on (their ordinals 1..7). Each `code` is the ISO code,
 * compared case-insensitively with languages and isos; CH pays in francs, the others in euros.
 * `backUpLanguageCodes` are further lowercase language codes that stand for a country
 * (isEquals, LocaleTags.resolveLanguageCode); nothing in the code names any, so they are empty.
 */
@Keep
enum class CountryCode(
    val code: String,
    val currencyCode: CurrencyCode,
    val backUpLanguageCodes: List<String> = emptyList()
) {
    DE("DE", CurrencyCode.EURO),
    CH("CH", CurrencyCode.FRANK),
    AT("AT", CurrencyCode.EURO),
    FR("FR", CurrencyCode.EURO),
    IT("IT", CurrencyCode.EURO),
    NL("NL", CurrencyCode.EURO),
    ES("ES", CurrencyCode.EURO)
}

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
