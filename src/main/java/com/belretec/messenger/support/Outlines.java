package com.belretec.messenger.support;

/**
 * Written for the build: the compiler's hash helper under the name the first commit's value
 * classes call (only the members called by files in the build).
 */
public final class Outlines {
    /** One step of a data class's hashCode: (hash + the boolean's hash) * multiplier. */
    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
