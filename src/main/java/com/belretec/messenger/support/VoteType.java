/*
 * Three vote choices, exposed through a fixed EnumEntries list built once from values() in
 * declaration order.
 */
package com.belretec.messenger.support;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum VoteType {
    LIKE,
    DISLIKE,
    SUPERLIKE;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
