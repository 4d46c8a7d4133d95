/*
 * KeyedEntry subclass whose shared EMPTY instance uses the OUR_COLLECTIONS card style.
 */
package com.belretec.messenger.support;

public final class EmptyCollection extends KeyedEntry {
    public static final EmptyCollection EMPTY = new EmptyCollection("", CardStyle.OUR_COLLECTIONS);

    public EmptyCollection(String key, CardStyle style) {
        super(key, style);
    }
}
