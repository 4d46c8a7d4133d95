package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import java.util.Locale

/**
 * Written for WebViewFragment until support/AppUtils.kt builds: a copy of AppUtils.getDefaultLanguage
 * (the app's language for the "language" header). Once AppUtils builds, the caller points at it
 * and this goes.
 */
object LanguageUtils {
    fun getDefaultLanguage(): String {
        return LocaleTags.normalizeLanguage(LocaleTags.resolveLanguageCode(Locale.getDefault())) ?: CountryCode.DE.code
    }
}
