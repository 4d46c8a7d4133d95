package com.google.firebase.messaging;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Plain stand-in for Firebase Cloud Messaging (the SDK is not served here): the members the app's
 * push receiver calls. It holds the application context and runs sync tasks after a delay on its
 * own thread; nothing is sent anywhere.
 */
public final class FirebaseMessaging {
    private static ScheduledExecutorService syncExecutor;

    public final Context context;

    public FirebaseMessaging(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized void enqueueTaskWithDelaySeconds(Runnable task, long delaySeconds) {
        if (syncExecutor == null) {
            syncExecutor = Executors.newSingleThreadScheduledExecutor();
        }
        syncExecutor.schedule(task, delaySeconds, TimeUnit.SECONDS);
    }
}
