@file:JvmName("SupportUtils2")

package com.belretec.messenger.support

import com.belretec.messenger.support.PreferenceStore as AppHelper

// The cookie-consent flags as the consent screens store them (moved from SupportUtils2.kt, whose
// other helpers stay out of the build); Java callers name them SupportUtils2.

/**
 * Checks if the user has consented to functional cookies.
 */
fun hasFunctionalCookiesConsent(): Boolean = AppHelper.getPref(
    defValue = false,
    tag = "IS_FUNCTIONAL_COOKIES_CONSENT"
) as Boolean

/**
 * Checks if the user has consented to performance cookies.
 */
fun hasPerformanceCookiesConsent(): Boolean = AppHelper.getPref(
    defValue = false,
    tag = "IS_PERFORMANCE_COOKIES_CONSENT"
) as Boolean

fun hasUserConsentComplete(): Boolean = AppHelper.getPref(
    defValue = false,
    tag = "IS_USER_CONSENT_COMPLETE+"
) as Boolean
