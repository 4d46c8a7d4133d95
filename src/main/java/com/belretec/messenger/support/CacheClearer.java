package com.belretec.messenger.support;

import android.webkit.WebStorage;

/**
 * Written for the build: on logout SessionCleaner clears the web cookies and then the
 * local caches, "so the login screen does not see the previous user's data". The app's web pages
 * (shop, subscriptions) keep their local data in WebView storage next to the cookies: this empties
 * it.
 */
public final class CacheClearer {
    private CacheClearer() {
    }

    public static void clear() {
        WebStorage.getInstance().deleteAllData();
    }
}
