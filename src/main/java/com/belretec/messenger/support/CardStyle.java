/*
 * Lists three card styles; getEntries returns a read-only list of them, built once from values().
 */
package com.belretec.messenger.support;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardStyle {
    CLASSIC,
    OUR_COLLECTIONS,
    STARS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
