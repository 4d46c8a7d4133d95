/*
 * Three directions, exposed through an entries object built once from values().
 */
package com.belretec.messenger.support;

public enum Direction {
    DOWN,
    LEFT,
    RIGHT;

    private static final dM ENTRIES = SavedStateUtils.enumEntries(Direction.values());

    public static dM getEntries() {
        return ENTRIES;
    }
}
