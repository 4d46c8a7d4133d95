/*
 * Three content kinds, with an entries list built once from values() and returned unchanged by
 * getEntries.
 */
package com.belretec.messenger.support;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContentType {
    POST,
    STORY,
    A4;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
