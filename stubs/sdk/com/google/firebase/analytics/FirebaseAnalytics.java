package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Plain stand-in for Firebase Analytics (the SDK is not served here): the public names the app
 * calls, keeping the consent and the collection flag it is given. Nothing is sent anywhere.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final Map<ConsentType, ConsentStatus> consent = new EnumMap<>(ConsentType.class);
    private Boolean collectionEnabled;
    /** The events logged, in order (name and parameters); nothing is sent. */
    public final List<Bundle> loggedEvents = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(Boolean enabled) {
        this.collectionEnabled = enabled;
    }

    /** Entries given replace the ones held; types left out keep their status. */
    public void setConsent(Map<ConsentType, ConsentStatus> consentSettings) {
        this.consent.putAll(consentSettings);
    }

    /** Keeps the event: its parameters, with its name under "_name". */
    public synchronized void logEvent(String name, Bundle params) {
        Bundle event = params == null ? new Bundle() : new Bundle(params);
        event.putString("_name", name);
        loggedEvents.add(event);
    }

    /** The collection flag last set, or null before any. */
    public Boolean getCollectionEnabled() {
        return collectionEnabled;
    }

    /** The status last set for a consent type, or null before any. */
    public ConsentStatus getConsent(ConsentType type) {
        return consent.get(type);
    }

    private String userId;

    /** Keeps the user id given (null clears it); nothing is sent. */
    public void setUserId(String id) {
        this.userId = id;
    }

    /** The user id last set, or null. */
    public String getUserId() {
        return userId;
    }

    public enum ConsentStatus {
        GRANTED,
        DENIED
    }

    public enum ConsentType {
        AD_STORAGE,
        ANALYTICS_STORAGE,
        AD_USER_DATA,
        AD_PERSONALIZATION
    }
}
