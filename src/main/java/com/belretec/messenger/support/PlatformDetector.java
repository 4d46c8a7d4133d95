/*
 * Decides at class load whether code is running on a real Android runtime. libcore.io.Memory must
 * be loadable and the Robolectric class must not be.
 */
package com.belretec.messenger.support;

public abstract class PlatformDetector {
    public static final Class MEMORY_CLASS;
    public static final boolean ROBOLECTRIC_PRESENT;

    static {
        Class<?> robolectricClass = null;
        Class<?> memoryClass;
        try {
            memoryClass = Class.forName("libcore.io.Memory");
        } catch (Throwable unused) {
            memoryClass = null;
        }
        MEMORY_CLASS = memoryClass;
        try {
            robolectricClass = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable unused2) {
        }
        ROBOLECTRIC_PRESENT = robolectricClass != null;
    }

    public static boolean isAndroidRuntime() {
        return (MEMORY_CLASS != null) && !ROBOLECTRIC_PRESENT;
    }
}
