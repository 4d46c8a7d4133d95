/*
 * Shared single entry with an empty string and the OUR_COLLECTIONS card style, used through
 * INSTANCE.
 */
package com.belretec.messenger.support;

public final class EmptyOurCollections extends KeyedEntry {

    public static final EmptyOurCollections INSTANCE = new EmptyOurCollections("", CardStyle.OUR_COLLECTIONS);

    public EmptyOurCollections(String examples, CardStyle cardStyle) {
        super(examples, cardStyle);
    }
}
