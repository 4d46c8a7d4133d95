/*
 * Pairs a string with a CardStyle through KeyedEntry; the shared ROOT instance uses an empty
 * string and OUR_COLLECTIONS.
 */
package com.belretec.messenger.support;

public final class CollectionsRoot extends KeyedEntry {

    public static final CollectionsRoot ROOT = new CollectionsRoot("", CardStyle.OUR_COLLECTIONS);

    public CollectionsRoot(String str, CardStyle originalStyle) {
        super(str, originalStyle);
    }
}
