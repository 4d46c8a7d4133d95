package com.google.firebase.crashlytics;

/**
 * Plain stand-in for Firebase Crashlytics (the SDK is not served here): keeps the collection flag
 * the app sets. No report is collected or sent.
 */
public final class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    private Boolean collectionEnabled;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(Boolean enabled) {
        this.collectionEnabled = enabled;
    }

    /** Nothing is reported: the stand-in collects no exception. */
    public void recordException(Throwable throwable) {
    }

    /** The flag last set, or null before any. */
    public Boolean isCrashlyticsCollectionEnabled() {
        return collectionEnabled;
    }
}
