/*
 * Holds string constants that are built when the class loads by merging two strings with
 * interleave. It also holds a shared static lock and object pool, and each instance keeps the
 * crash report sender it was given.
 */
package com.belretec.messenger.support;

public final class ChannelKeys {
    public static final String emptyValue = interleave("", "");
    public static final String interleavedValue = interleave("hts/cahyiseot-agolai.o/1frlglgc/aclg", "");
    public static final LockHolder lock = new LockHolder();
    public static final ObjectPool pool = new ObjectPool(3);
    public final CrashReportSender client;

    public ChannelKeys(CrashReportSender crashReportSender) {
        this.client = crashReportSender;
    }

    public static String interleave(String first, String second) {
        // The first string must be the same length as the second or exactly one character longer;
        // any other difference throws IllegalArgumentException.
        int length = first.length() - second.length();
        if (length < 0 || length > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder builder = new StringBuilder(first.length() + second.length());
        // Characters alternate, starting with the first string. For example, "ace" and "bd" give
        // a, b, c, d, e, which is "abcde".
        for (int index = 0; index < first.length(); index++) {
            builder.append(first.charAt(index));
            // When the first string is one character longer, its last character has no partner and
            // is appended on its own.
            if (second.length() > index) {
                builder.append(second.charAt(index));
            }
        }
        return builder.toString();
    }
}
