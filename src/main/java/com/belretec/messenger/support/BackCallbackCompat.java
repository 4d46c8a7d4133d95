/*
 * Wraps the Android predictive-back dispatcher. getDispatcher reads an activity's dispatcher.
 * registerCallback wraps the holder in a BackCallback and registers it through BundleExtras. The
 * callback it returns is what unregisterCallback later removes from the same dispatcher.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackCallbackCompat {
    public static OnBackInvokedDispatcher getDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    /**
     * The dispatcher arrives as Object and is cast, so any other type throws ClassCastException. A
     * null holder throws NullPointerException before anything is registered.
     */
    public static OnBackInvokedCallback registerCallback(Object dispatcher, LocaleHolder localeHolder) {
        Objects.requireNonNull(localeHolder);
        BackCallback onBackInvokedCallback = new BackCallback(0, localeHolder);
        BundleExtras.registerBackCallback((OnBackInvokedDispatcher) dispatcher, onBackInvokedCallback);
        return onBackInvokedCallback;
    }

    public static void unregisterCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}
