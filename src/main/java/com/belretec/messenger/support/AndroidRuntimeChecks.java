package com.belretec.messenger.support;

/**
 * Both lookups run once during class initialisation; the results stay fixed for the life of the
 * process.
 */
public abstract class AndroidRuntimeChecks {

    /**
     * The {@code libcore.io.Memory} class, or null when it is not available.
     */
    public static final Class<?> MEMORY_CLASS;

    /**
     * Whether the current runtime is Robolectric.
     */
    public static final boolean IS_ROBOLECTRIC;

    static {
        Class<?> robolectricClass = null;
        Class<?> memoryClass = null;
        try {
            memoryClass = Class.forName("libcore.io.Memory");
        } catch (Throwable ignore) {
            // Explicitly catch Throwable, rather than ClassNotFoundException.
        }
        MEMORY_CLASS = memoryClass;
        try {
            robolectricClass = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable ignore) {
            // Explicitly catch Throwable, rather than ClassNotFoundException.
        }
        // Under Robolectric, isSupported is false even when libcore.io.Memory loads.
        IS_ROBOLECTRIC = robolectricClass != null;
    }

    /**
     * True when libcore.io.Memory is present and the runtime is not Robolectric.
     */
    public static boolean isSupported() {
        return MEMORY_CLASS != null && !IS_ROBOLECTRIC;
    }
}
