package com.belretec.messenger.support;

public abstract class PlatformDetector {
    public static final Class MEMORY_CLASS;
    public static final boolean ROBOLECTRIC_PRESENT;

    static {
        Class<?> cls = null;
        Class<?> cls2;
        try {
            cls2 = Class.forName("libcore.io.Memory");
        } catch (Throwable unused) {
            cls2 = null;
        }
        MEMORY_CLASS = cls2;
        try {
            cls = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable unused2) {
        }
        ROBOLECTRIC_PRESENT = cls != null;
    }

    public static boolean isAndroidRuntime() {
        return (MEMORY_CLASS != null) && !ROBOLECTRIC_PRESENT;
    }
}
