/*
 * Pushes the user's cookie consent to Adjust and Firebase. Performance consent drives the Adjust
 * ad-personalization and ad-user-data options, Firebase analytics collection and all four Firebase
 * consent types; functional consent alone switches Crashlytics collection. Consent is read from
 * SupportUtils2 at call time, so calling applyConsent again after a choice changes reapplies the
 * current values.
 */
package com.belretec.messenger.support;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustThirdPartySharing;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.EnumMap;

public final class ConsentManager {
    public final Context context;

    public ConsentManager(Context context) {
        this.context = context;
    }

    /**
     * The EEA option is always sent as "1"; only the two personalization and user-data options
     * depend on consent, sent as "1" when granted and "0" otherwise.
     */
    public static void applyThirdPartySharing() {
        AdjustThirdPartySharing adjustThirdPartySharing = new AdjustThirdPartySharing(null);
        adjustThirdPartySharing.addGranularOption("google_dma", "eea", "1");
        adjustThirdPartySharing.addGranularOption("google_dma", "ad_personalization", SupportUtils2.hasPerformanceCookiesConsent() ? "1" : "0");
        adjustThirdPartySharing.addGranularOption("google_dma", "ad_user_data", SupportUtils2.hasPerformanceCookiesConsent() ? "1" : "0");
        Adjust.trackThirdPartySharing(adjustThirdPartySharing);
    }

    public final void applyConsent() {
        // Adjust sharing goes first, then the Firebase consent types, then the collection
        // switches; each step reads the consent flags again.
        applyThirdPartySharing();
        sendConsentParams();
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.context);
        Boolean hasPerformanceCookiesConsent = SupportUtils2.hasPerformanceCookiesConsent();
        instance.setAnalyticsCollectionEnabled(hasPerformanceCookiesConsent);
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        boolean hasFunctionalCookiesConsent = SupportUtils2.hasFunctionalCookiesConsent();
        Boolean valueOf = Boolean.valueOf(hasFunctionalCookiesConsent);
        crashlytics.setCrashlyticsCollectionEnabled(valueOf);
    }

    public final void sendConsentParams() {
        FirebaseAnalytics.ConsentStatus status;
        // One status is chosen from performance consent and reused for all four consent types, so
        // a denial denies analytics storage too.
        if (SupportUtils2.hasPerformanceCookiesConsent()) {
            status = FirebaseAnalytics.ConsentStatus.GRANTED;
        } else {
            status = FirebaseAnalytics.ConsentStatus.DENIED;
        }
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.context);
        EnumMap enumMap = new EnumMap(FirebaseAnalytics.ConsentType.class);
        enumMap.put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, status);
        enumMap.put(FirebaseAnalytics.ConsentType.AD_STORAGE, status);
        enumMap.put(FirebaseAnalytics.ConsentType.AD_USER_DATA, status);
        enumMap.put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, status);
        // The whole map is handed to analytics in one call, so all four types are applied
        // together.
        instance.setConsent(enumMap);
    }
}
