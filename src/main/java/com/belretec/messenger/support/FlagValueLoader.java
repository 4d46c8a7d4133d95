/*
 * Reads a key/value string map from a content-provider URI and caches it, with one shared loader
 * per URI. getInstance creates and records a loader under the class lock, and each loader
 * registers a content observer on its URI as it is built. loadFlags runs the query once with
 * double-checked locking on the volatile flags field. getStringValue looks keys up in that result.
 * clearInstances unregisters every observer and empties the registry.
 */
package com.belretec.messenger.support;

import android.content.ContentResolver;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Binder;
import android.os.StrictMode;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public final class FlagValueLoader implements FlagValueSource {
    /**
     * Maps each URI to its loader. Both getInstance and the static synchronized clearInstances
     * guard it with the class monitor.
     */
    public static final CompactMap instances = new CompactMap();
    public static final String[] COLUMNS = {"key", "value"};
    public final ContentResolver contentResolver;
    public final Uri uri;
    public final Runnable runnable;
    public final ContentChangeObserver observer;
    public final Object lock;
    public final ArrayList listeners;
    public volatile Map<String, String> flags;

    public FlagValueLoader(ContentResolver contentResolver, Uri uri, Runnable runnable) {
        ContentChangeObserver observer = new ContentChangeObserver(2, this);
        this.observer = observer;
        this.lock = new Object();
        this.listeners = new ArrayList<>();
        // getClass() on each argument throws NullPointerException before anything is stored or
        // registered.
        contentResolver.getClass();
        uri.getClass();
        this.contentResolver = contentResolver;
        this.uri = uri;
        this.runnable = runnable;
        // Registering last means a SecurityException here comes before any loader has been
        // recorded.
        contentResolver.registerContentObserver(uri, false, observer);
    }

    public static FlagValueLoader getInstance(ContentResolver contentResolver, Uri uri, Runnable runnable) {
        FlagValueLoader flagValueLoader;
        synchronized (FlagValueLoader.class) {
            // If a loader already exists for this URI, the resolver and runnable passed in are
            // ignored.
            flagValueLoader = (FlagValueLoader) instances.getOrDefault(uri, null);
            if (flagValueLoader == null) {
                try {
                    flagValueLoader = new FlagValueLoader(contentResolver, uri, runnable);
                    instances.put(uri, flagValueLoader);
                } catch (SecurityException e) {
                }
            }
        }
        // Null when construction threw SecurityException. Nothing was recorded then, so the next
        // call for the same URI tries again.
        return flagValueLoader;
    }

    public static synchronized void clearInstances() {
        for (FlagValueLoader loader : (Iterable<FlagValueLoader>) instances.values()) {
            loader.contentResolver.unregisterContentObserver(loader.observer);
        }
        instances.clear();
    }

    public final Map<String, String> loadFlags() {
        // Reads the volatile field once so the cached path takes no lock. The second read inside
        // the lock keeps two threads from both querying.
        Map<String, String> map = this.flags;
        if (map == null) {
            synchronized (this.lock) {
                map = this.flags;
                if (map == null) {
                    // The provider query may read disk on this thread. The previous policy is
                    // restored in finally on every path.
                    StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
                    try {
                        try {
                            // The query runs through imageWrapper.get() with this loader as its
                            // owner, and its result is cast to the flag map.
                            ImageWrapper imageWrapper = new ImageWrapper(0);
                            imageWrapper.owner = this;
                            Object result;
                            try {
                                result = imageWrapper.get();
                            } catch (SecurityException e) {
                                // Retry the query with the caller's identity cleared.
                                long clearCallingIdentity = Binder.clearCallingIdentity();
                                try {
                                    result = imageWrapper.get();
                                } finally {
                                    // Runs in finally so the caller's identity comes back even if
                                    // the retry throws.
                                    Binder.restoreCallingIdentity(clearCallingIdentity);
                                }
                            }
                            map = (Map) result;
                        } catch (SecurityException | SQLiteException | IllegalStateException e2) {
                            Log.e("ConfigurationContentLdr", "PhenotypeFlag unable to load ContentProvider, using default values");
                            // After a failure the cache stays null, so the next call queries
                            // again. Until then, callers see an empty map.
                            map = null;
                        }
                    } finally {
                        StrictMode.setThreadPolicy(allowThreadDiskReads);
                    }
                    this.flags = map;
                }
            }
        }
        // Callers never get null: a failed or missing load reads as an empty map, and a lookup
        // then gives null.
        return map != null ? map : Collections.emptyMap();
    }

    @Override
    public final Object getStringValue(String str) {
        return loadFlags().get(str);
    }
}
