/*
 * Static helpers. One grows a collection capacity; the other checks whether system tracing is on,
 * caching the reflected method and tag it falls back to.
 */
package com.belretec.messenger.support;

import android.os.Trace;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class TraceCompat {
    public static long traceTag;
    public static Method isTagEnabledMethod;
    public static final DefaultEntry DEFAULT_ENTRY = new DefaultEntry();
    public static final DefaultEntry[] DEFAULT_ENTRIES = {TraceCompat.DEFAULT_ENTRY};

    public static int calculateCapacity(int i, int i2) {
        if (i2 >= 0) {
            // Grows by half plus one; for example, 10 needing 12 gives 16. If that is still too
            // small, it uses twice the highest power of two below the need: 4 needing 20 gives 7,
            // so highestOneBit(19) is 16 and the result is 32.
            int i3 = i + (i >> 1) + 1;
            if (i3 < i2) {
                int highestOneBit = Integer.highestOneBit(i2 - 1);
                i3 = highestOneBit + highestOneBit;
            }
            // A negative result means the int overflowed, so it is clamped to Integer.MAX_VALUE.
            if (i3 < 0) {
                return Integer.MAX_VALUE;
            }
            return i3;
        }
        throw new AssertionError("cannot store more than MAX_VALUE elements");
    }

    // Falls back to calling Trace.isTagEnabled via reflection when Trace.isEnabled is unavailable.
    public static boolean isTraceEnabled() {
        boolean z;
        try {
            // Trace.isEnabled is tried only while no reflected method is cached; once reflection
            // has succeeded, later calls go straight to it.
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError | NoClassDefFoundError unused) {
        }
        try {
            if (isTagEnabledMethod == null) {
                traceTag = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", Long.TYPE);
            }
            z = ((Boolean) isTagEnabledMethod.invoke(null, Long.valueOf(traceTag))).booleanValue();
        } catch (Exception e) {
            // A RuntimeException thrown inside isTagEnabled is rethrown as is and other causes are
            // wrapped. Any other reflection failure is logged and reported as disabled.
            if (e instanceof InvocationTargetException) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                }
                throw new RuntimeException(cause);
            }
            Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
            z = false;
        }
        return z;
    }
}
