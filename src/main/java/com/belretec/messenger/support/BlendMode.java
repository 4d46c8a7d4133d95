/*
 * Defines thirteen blend modes, five of which have an ENDLESS_ counterpart.
 */
package com.belretec.messenger.support;

public enum BlendMode {
    NONE,
    AVERAGE,
    ENDLESS_AVERAGE,
    AVERAGE_WEIGHTED_FOR_LAST,
    ENDLESS_AVERAGE_WEIGHTED_FOR_LAST,
    AVERAGE_WEIGHTED_FOR_LIGHT,
    ENDLESS_AVERAGE_WEIGHTED_FOR_LIGHT,
    LIGHTEST_PIXELS,
    ENDLESS_LIGHTEST_PIXELS,
    ADD,
    ENDLESS_ADD,
    HDR,
    TRANSITION;

    /**
     * Built once from values() when the class loads, so getEntries returns the same object on
     * every call.
     */
    private static final dM $ENTRIES = Mx1.b(values());

    public static dM getEntries() {
        return $ENTRIES;
    }
}
