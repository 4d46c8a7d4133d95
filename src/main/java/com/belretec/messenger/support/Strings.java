package com.belretec.messenger.support;

/**
 * Written for the build: the compiler's string and hash helpers under the names the first
 * commit's value classes call (only the members called by files in the build).
 */
public final class Strings {
    /** Appends the int and the closing character and returns the text. */
    public static String finish(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** One step of a data class's hashCode: (hash + the int's hash) * multiplier. */
    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
