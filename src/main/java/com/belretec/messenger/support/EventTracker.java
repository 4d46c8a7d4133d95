/*
 * Sends a named event with string parameters to Adjust and to Firebase Analytics, after stamping
 * the current user's id into the parameters. Adjust gets the event only when a token is given and
 * one of these holds: performance-cookie consent, one of three cooperation event names, or a
 * content_type of CooperationBanner. Firebase gets it only with that consent. getUserParams builds
 * the same user_id entry on its own.
 */
package com.belretec.messenger.support;

import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.norrifen.app.android.lillydoonamesfinderapp.NorrifenApp;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class EventTracker {

    public static final Object LOCK = new Object();
    public static int eventCount;
    public static boolean adjustEnabled;

    /**
     * With no stored profile, String.valueOf on the null id gives the text "null". Id 42 gives
     * {user_id="42"}.
     */
    public static final LinkedHashMap getUserParams() {
        CurrentUserData userProfile = SessionManager.getUserProfile();
        Integer id = userProfile != null ? userProfile.getId() : null;
        Pair[] keyValuePairArr = new Pair[1];
        String valueOf = String.valueOf(id);
        keyValuePairArr[0] = new Pair("user_id", valueOf);
        return MapsKt.linkedMapOf(keyValuePairArr);
    }

    /**
     * A map passed in is modified in place: any user_id the caller set is overwritten.
     */
    public static final void trackEvent(String eventName, String adjustToken, LinkedHashMap params) {
        if (params == null) {
            params = new LinkedHashMap();
        }
        CurrentUserData userProfile = SessionManager.getUserProfile();
        params.put("user_id", String.valueOf(userProfile != null ? userProfile.getId() : null));
        // Adjust needs an event token; cooperation banner events are sent even without consent
        if (adjustToken != null && (SupportUtils2.hasPerformanceCookiesConsent() || CollectionsKt.listOf(new String[]{"cw_ad_impression", "cw_coop_banner_copied_code", "cw_coop_banner_did_tap_to_website"}).contains(eventName) || "CooperationBanner".equals(params.get("content_type")))) {
            // The timestamp uses the device's default locale and time zone.
            String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
            AdjustEvent adjustEvent = new AdjustEvent(adjustToken);
            // Entries with null values are left out. Keys and values are cast to String, so any
            // other type throws ClassCastException.
            for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                if (entry.getValue() != null) {
                    adjustEvent.addCallbackParameter((String) entry.getKey(), (String) entry.getValue());
                }
            }
            adjustEvent.addCallbackParameter("created_at", format);
            Adjust.trackEvent(adjustEvent);
            NorrifenApp application = NorrifenApp.instance;
            ViewStyles.getAppContext();
            Intrinsics.checkNotNullParameter(AnalyticsProvider.ADJUST, "trackingType");
        }
        // Consent is checked again here without the cooperation exemption, so those events can
        // reach Adjust but not Firebase.
        if (SupportUtils2.hasPerformanceCookiesConsent()) {
            NorrifenApp application = NorrifenApp.instance;
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(ViewStyles.getAppContext());
            Bundle bundle = new Bundle();
            for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                if (entry.getValue() != null) {
                    bundle.putString((String) entry.getKey(), (String) entry.getValue());
                }
            }
            firebaseAnalytics.logEvent(eventName, bundle);
            NorrifenApp application2 = NorrifenApp.instance;
            ViewStyles.getAppContext();
            Intrinsics.checkNotNullParameter(AnalyticsProvider.FIREBASE, "trackingType");
        }
    }
}
