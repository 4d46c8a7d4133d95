/*
 * Three lookup sources in declaration order, with an EnumEntries list built once from values().
 */
package com.belretec.messenger.support;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LibraryLookupSource {
    FROM_DEPENDENCIES,
    FROM_CLASS_LOADER,
    FALLBACK;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
