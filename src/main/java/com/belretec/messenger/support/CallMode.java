package com.belretec.messenger.support;

import kotlin.enums.EnumEntries;

public enum CallMode {
    CALL_BY_NAME,
    POSITIONAL_CALL;

    /**
     * Entries follow declaration order: CALL_BY_NAME is ordinal 0, POSITIONAL_CALL 1.
     */
    private static final EnumEntries $ENTRIES = SavedStateUtils.enumEntries(values());
}
