package com.belretec.messenger.support;

import kotlin.enums.EnumEntries;

public enum AccountSection {
    ADS,
    PROFILE;

    /**
     * Built once from values(), so every getEntries() call shares one list.
     */
    private static final EnumEntries $ENTRIES = SavedStateUtils.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
