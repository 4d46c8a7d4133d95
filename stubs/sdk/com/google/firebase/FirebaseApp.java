package com.google.firebase;

import android.content.Context;

/**
 * Plain stand-in for Firebase's app object (the SDK is not served here): initializeApp keeps the
 * application context of the one default app; nothing is sent anywhere.
 */
public final class FirebaseApp {
    private static FirebaseApp instance;

    public final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** The default app, made on the first call; later calls give the same one. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp(context.getApplicationContext());
        }
        return instance;
    }
}
