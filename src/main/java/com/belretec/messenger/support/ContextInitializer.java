package com.belretec.messenger.support;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * Written for the build: the initializer BaseNavigationActivity runs on the application
 * context right before it asks for Firebase Analytics, missing from the tree. It sets up the
 * default Firebase app (FirebaseApp.initializeApp under the project's name; a stand-in in stubs/sdk).
 */
public final class ContextInitializer {
    private ContextInitializer() {
    }

    public static void initialize(Context context) {
        FirebaseApp.initializeApp(context);
    }
}
