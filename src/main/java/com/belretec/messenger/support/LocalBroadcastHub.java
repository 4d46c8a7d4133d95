package com.belretec.messenger.support;

import android.content.Context;

import java.util.HashMap;

/**
 * Written (not in the first commit): the app's in-process broadcasts, as androidx's
 * LocalBroadcastManager keeps them (its fields are private, and the callers work on them
 * directly). receivers maps each receiver to its ReceiverRecords; actions maps each action to the
 * records that listen for it. Callers lock receivers while they change either map.
 */
public final class LocalBroadcastHub {
    private static final Object lock = new Object();
    private static LocalBroadcastHub instance;

    public final Object appContext;
    public final Object receivers = new HashMap();
    public final Object actions = new HashMap();

    private LocalBroadcastHub(Context appContext) {
        this.appContext = appContext;
    }

    /** One hub for the process, holding the application context. */
    public static LocalBroadcastHub getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new LocalBroadcastHub(context.getApplicationContext());
            }
            return instance;
        }
    }
}
