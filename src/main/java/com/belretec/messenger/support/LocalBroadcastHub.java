package com.belretec.messenger.support;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Written (not in the first commit): the app's in-process broadcasts, as androidx's
 * LocalBroadcastManager keeps them (its fields are private, and the callers work on them
 * directly). receivers maps each receiver to its ReceiverRecords; actions maps each action to the
 * records that listen for it; pendingBroadcasts holds the BroadcastRecords that handler (a
 * BroadcastHandler on the main thread) delivers on message 1. Callers lock receivers while they
 * change any of them.
 */
public final class LocalBroadcastHub {
    private static final Object lock = new Object();
    private static LocalBroadcastHub instance;

    public final Object appContext;
    public final Object receivers = new HashMap();
    public final Object actions = new HashMap();
    public final Object pendingBroadcasts = new ArrayList();
    public final Object handler;

    private LocalBroadcastHub(Context appContext) {
        this.appContext = appContext;
        this.handler = new BroadcastHandler(appContext.getMainLooper(), this);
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
