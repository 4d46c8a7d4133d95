/*
 * Four load states. entries wraps values() in a Kotlin EnumEntries list that is built once when
 * the class initializes.
 */
package com.belretec.messenger.support;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoadState2 {
    Ready,
    NotReady,
    Done,
    Failed;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
