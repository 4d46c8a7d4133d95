/*
 * Exposes two static context singletons and assigns sharedContext only after ContextSettings has
 * been initialized.
 */
package com.belretec.messenger.support;

public abstract class Defaults4 {
    public static final SchedulerContext defaultContext = SchedulerContext.INSTANCE;
    public static final CoroutineContextRef sharedContext;

    static {
        // Reading the field makes ContextSettings initialize first.
        int marker = ContextSettings.marker;
        sharedContext = CoroutineContextRef.INSTANCE;
    }
}
