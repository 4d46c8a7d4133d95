/*
 * Works out the language and country that the app's requests carry. getLocaleTag joins the device
 * language, passed through resolveLanguageCode and normalizeLanguage, with getCountryCode's
 * result, which tries the profile's country code, then its country ISO, then the network country.
 */
package com.belretec.messenger.support

import android.content.Context
import android.telephony.TelephonyManager
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import java.util.Locale

// The language and locale of the app's requests, moved here from AppUtils.kt so that the header
// interceptors build without the rest of that file.
object LocaleTags {
    @JvmStatic
    fun normalizeLanguage(code: String?): String? {
        // Languages that are returned unchanged; anything else falls back to "de"
        val validLanguageCodes = listOf("de", "fr", "it", "nl", "es")
        // Returns the code as given, not lowercased, when its lowercase form is listed: "FR" gives
        // "FR", while "en" or null gives "de".
        return code.takeIf { it?.lowercase() in validLanguageCodes } ?: "de"
    }

    @JvmStatic
    fun getCountryCode(context: Context): String {
        return getUserProfile()?.country_code ?: run {
            val countryIso = getUserProfile()?.country_iso ?: ""

            // An empty ISO or "EU" falls through to the network country, which normalizeLanguage
            // treats like a language code, so "fr" stays "fr" and "us" becomes "de".
            countryIso.takeIf { it.isNotEmpty() && it != "EU" }
                ?: run {
                    var language: String? = (context.getSystemService(
                        Context.TELEPHONY_SERVICE
                    ) as? TelephonyManager)?.networkCountryIso?.let { normalizeLanguage(it) }
                    if (language == null) {
                        language = normalizeLanguage(Locale.getDefault().country)
                    }
                    language
                }
        } ?: CountryCode.DE.code
    }

    @JvmStatic
    fun getLocaleTag(context: Context): String {
        val userDefinedLocale = Locale.getDefault()
        val userDefinedLanguage = normalizeLanguage(resolveLanguageCode(userDefinedLocale))
        val countryCode = getCountryCode(context).uppercase()

        // The tag starts with a space: language "de" and country "ch" give " de_CH".
        return " ${userDefinedLanguage}_${countryCode}"
    }

    @JvmStatic
    fun resolveLanguageCode(locale: Locale): String {
        // The first CountryCode whose backup codes list the locale's lowercased language wins;
        // with no match the locale's own language is returned.
        return CountryCode.values()
            .firstOrNull { it.backUpLanguageCodes.contains(locale.language.lowercase()) }?.code?.lowercase()
            ?: locale.language
    }
}
