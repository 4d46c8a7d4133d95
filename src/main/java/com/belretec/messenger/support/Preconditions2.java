package com.belretec.messenger.support;

import dagger.hilt.internal.Preconditions;

/**
 * Written: Hilt's Preconditions under the name the generated fragment bases use (check,
 * checkState, checkArgument of one condition and its message); each hands on to Hilt's.
 */
public final class Preconditions2 {
    private Preconditions2() {
    }

    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }

    public static void check(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }

    public static void checkArgument(boolean expression, String message) {
        Preconditions.checkArgument(expression, message);
    }
}
