/*
 * Two calling styles, by name or by position; $ENTRIES lists both in declaration order.
 */
package com.belretec.messenger.support;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CallMode {
    CALL_BY_NAME,
    POSITIONAL_CALL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
