package com.belretec.messenger.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustThirdPartySharing;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.EnumMap;

/**
 * Pushes the current cookie consent to Adjust, Firebase Analytics and Crashlytics.
 */
public final class ConsentManager {
    public final Context context;

    public ConsentManager(Context context) {
        this.context = context;
    }

    public static void applyThirdPartySharing() {
        AdjustThirdPartySharing adjustThirdPartySharing = new AdjustThirdPartySharing(null);
        // eea is always sent as 1. The two ad flags follow performance cookie consent, as 1 or 0.
        adjustThirdPartySharing.addGranularOption("google_dma", "eea", "1");
        adjustThirdPartySharing.addGranularOption("google_dma", "ad_personalization", SupportUtils2.hasPerformanceCookiesConsent() ? "1" : "0");
        adjustThirdPartySharing.addGranularOption("google_dma", "ad_user_data", SupportUtils2.hasPerformanceCookiesConsent() ? "1" : "0");
        Adjust.trackThirdPartySharing(adjustThirdPartySharing);
    }

    public final void applyConsent() {
        // Adjust is updated first, then Firebase consent mode, then analytics collection, then
        // Crashlytics.
        applyThirdPartySharing();
        sendConsentParams();
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.context);
        Boolean hasPerformanceCookiesConsent = SupportUtils2.hasPerformanceCookiesConsent();
        bC1 analytics = instance.a;
        analytics.getClass();
        // Analytics collection follows performance consent.
        analytics.b(new xC1(analytics, hasPerformanceCookiesConsent, 0));
        dR crashlytics = dR.a();
        // Crashlytics follows functional consent, not performance consent.
        boolean hasFunctionalCookiesConsent = SupportUtils2.hasFunctionalCookiesConsent();
        Wz core = crashlytics.a;
        Boolean valueOf = Boolean.valueOf(hasFunctionalCookiesConsent);
        Hk collectionState = core.b;
        synchronized (collectionState) {
            // The setting is also stored in preferences so it holds after a restart. apply()
            // writes asynchronously.
            collectionState.c = false;
            collectionState.g = valueOf;
            SharedPreferences.Editor edit = ((SharedPreferences) collectionState.d).edit();
            edit.putBoolean("firebase_crashlytics_collection_enabled", hasFunctionalCookiesConsent);
            edit.apply();
            synchronized (collectionState.a) {
                // Each transition runs only when the state actually changes, as tracked by
                // collectionState.b. Repeated calls with the same consent do nothing here.
                if (collectionState.g()) {
                    if (!collectionState.b) {
                        ((lc1) collectionState.f).d(null);
                        collectionState.b = true;
                    }
                } else if (collectionState.b) {
                    collectionState.f = new lc1();
                    collectionState.b = false;
                }
            }
        }
    }

    public final void sendConsentParams() {
        FirebaseAnalytics.a status;
        // All four consent types receive the same status, derived only from performance consent.
        if (SupportUtils2.hasPerformanceCookiesConsent()) {
            status = FirebaseAnalytics.a.GRANTED;
        } else {
            status = FirebaseAnalytics.a.DENIED;
        }
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.context);
        EnumMap enumMap = new EnumMap(FirebaseAnalytics.b.class);
        enumMap.put(FirebaseAnalytics.b.ANALYTICS_STORAGE, status);
        enumMap.put(FirebaseAnalytics.b.AD_STORAGE, status);
        enumMap.put(FirebaseAnalytics.b.AD_USER_DATA, status);
        enumMap.put(FirebaseAnalytics.b.AD_PERSONALIZATION, status);
        instance.getClass();
        Bundle bundle = new Bundle();
        FirebaseAnalytics.a adStorage = (FirebaseAnalytics.a) enumMap.get(FirebaseAnalytics.b.AD_STORAGE);
        // Ordinal 0 writes granted and ordinal 1 writes denied. Any other ordinal, or a missing
        // entry, leaves the key out of the bundle.
        if (adStorage != null) {
            int ordinal = adStorage.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    bundle.putString("ad_storage", "denied");
                }
            } else {
                bundle.putString("ad_storage", "granted");
            }
        }
        FirebaseAnalytics.a analyticsStorage = (FirebaseAnalytics.a) enumMap.get(FirebaseAnalytics.b.ANALYTICS_STORAGE);
        if (analyticsStorage != null) {
            int ordinal2 = analyticsStorage.ordinal();
            if (ordinal2 != 0) {
                if (ordinal2 == 1) {
                    bundle.putString("analytics_storage", "denied");
                }
            } else {
                bundle.putString("analytics_storage", "granted");
            }
        }
        FirebaseAnalytics.a adUserData = (FirebaseAnalytics.a) enumMap.get(FirebaseAnalytics.b.AD_USER_DATA);
        if (adUserData != null) {
            int ordinal3 = adUserData.ordinal();
            if (ordinal3 != 0) {
                if (ordinal3 == 1) {
                    bundle.putString("ad_user_data", "denied");
                }
            } else {
                bundle.putString("ad_user_data", "granted");
            }
        }
        FirebaseAnalytics.a adPersonalization = (FirebaseAnalytics.a) enumMap.get(FirebaseAnalytics.b.AD_PERSONALIZATION);
        if (adPersonalization != null) {
            int ordinal4 = adPersonalization.ordinal();
            if (ordinal4 != 0) {
                if (ordinal4 == 1) {
                    bundle.putString("ad_personalization", "denied");
                }
            } else {
                bundle.putString("ad_personalization", "granted");
            }
        }
        bC1 analytics = instance.a;
        analytics.getClass();
        // The whole bundle is handed to analytics in one call, so all four keys are applied
        // together.
        analytics.b(new fC1(analytics, bundle, 1));
    }
}
