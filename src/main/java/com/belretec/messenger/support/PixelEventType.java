/*
 * Enumerates three event kinds, each with a fixed string key exposed through getKey. The entries
 * list is built once from values() when the class initializes.
 */
package com.belretec.messenger.support;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PixelEventType {

    COMPLETED("completed"),
    MODAL("checkoutBlockingEvent"),
    WEB_PIXELS("webPixels");

    public static final PixelEventTypeCompanion Companion = new PixelEventTypeCompanion();
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * String form of the constant, which can differ from its enum name.
     */
    private final String key;

    private PixelEventType(String s1) {
        this.key = s1;
    }

    public final String getKey() {
        return this.key;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
