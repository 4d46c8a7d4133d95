/*
 * Lists three filter choices, and ENTRIES holds them as Kotlin EnumEntries in declaration order.
 */
package com.belretec.messenger.support;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SynthesizedFilter {
    ALL,
    ONLY_NON_SYNTHESIZED,
    NONE;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
