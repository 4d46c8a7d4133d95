/*
 * Logging helpers that prefix every tag with TRuntime. and check the level before writing. Also
 * holds c, which hands an ek request a fresh dk and returns the gk built around it, with failures
 * routed into that gk.
 */
package com.belretec.messenger.ofs;

import android.os.Build;
import android.util.Log;

public abstract class zJ1 {
    // Log tags were limited to 23 characters before API 26
    public static String d(String str) {
        if (Build.VERSION.SDK_INT < 26) {
            String concat = "TRuntime.".concat(str);
            // TRuntime. is 9 characters, so any str longer than 14 characters gets cut.
            return concat.length() > 23 ? concat.substring(0, 23) : concat;
        }
        return "TRuntime.".concat(str);
    }

    public static void a(String str, String str2, Object obj) {
        String tag = d(str);
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format(str2, obj));
        }
    }

    public static void b(String str, String str2, Exception exc) {
        String tag = d(str);
        if (Log.isLoggable(tag, 6)) {
            Log.e(tag, str2, exc);
        }
    }

    /**
     * The holder's b and a are set before request.f runs; a non-null result from f replaces a, and
     * a thrown Exception goes to future.b.k instead of the caller.
     */
    public static gk c(ek request) {
        dk listenerHolder = new dk();
        listenerHolder.c = new kS0();
        gk future = new gk(listenerHolder);
        listenerHolder.b = future;
        listenerHolder.a = request.getClass();
        try {
            Object execute = request.f(listenerHolder);
            if (execute != null) {
                listenerHolder.a = execute;
            }
        } catch (Exception e) {
            future.b.k(e);
        }
        return future;
    }
}
