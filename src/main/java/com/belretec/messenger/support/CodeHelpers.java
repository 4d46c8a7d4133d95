package com.belretec.messenger.support;

/**
 * Written for the build: the compiler's hash helpers (only the members called by files in the
 * build).
 */
public final class CodeHelpers {
    /** One step of a data class's hashCode: (hash + the long's hash) * multiplier. */
    public static int combineHash(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** The same step for a boolean: (hash + the boolean's hash) * multiplier. */
    public static int combineHash(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
