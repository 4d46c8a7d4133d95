/*
 * Five constants, plus a private EnumEntries list built once from values().
 */
package com.belretec.messenger.support;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ListVisibility {
    HIDDEN,
    VISIBLE,
    DEPRECATED_LIST_METHODS,
    NOT_CONSIDERED,
    DROP;
    private static final EnumEntries<ListVisibility>
            entries= EnumEntriesKt.enumEntries(values());

}
