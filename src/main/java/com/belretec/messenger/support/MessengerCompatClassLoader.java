/*
 * A class loader that answers one fixed legacy class name with MessengerParcelable and passes
 * every other name to the standard ClassLoader lookup.
 */
package com.belretec.messenger.support;

import android.util.Log;

public final class MessengerCompatClassLoader extends ClassLoader {

    // Redirects the legacy MessengerCompat class name to its renamed replacement.
    @Override
    public final Class loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // The == test is a reference shortcut; equals catches an equal string held in another
        // object, and a null name fails both tests.
        if (name == "com.google.android.gms.iid.MessengerCompat"
                || (name != null && name.equals("com.google.android.gms.iid.MessengerCompat"))) {
            // Level 3 is Log.DEBUG, so the message is written only when that tag allows debug
            // output.
            if (Log.isLoggable("CloudMessengerCompat", 3)) {
                Log.d("CloudMessengerCompat", "Using renamed FirebaseIidMessengerCompat class");
            }
            return MessengerParcelable.class;
        }
        return super.loadClass(name, resolve);
    }
}
