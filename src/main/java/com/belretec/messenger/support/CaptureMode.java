package com.belretec.messenger.support;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Three named modes; ENTRIES holds the constants in declaration order for Kotlin entries access.
 */
public enum CaptureMode {
    FOR_SUBTYPING,
    FOR_INCORPORATION,
    FROM_EXPRESSION;
    
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
