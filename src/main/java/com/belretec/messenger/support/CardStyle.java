package com.belretec.messenger.support;

import kotlin.enums.EnumEntries;

public enum CardStyle {
    CLASSIC,
    OUR_COLLECTIONS,
    STARS;

    /**
     * Built once from values(); getEntries returns this same instance every time.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.create(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
