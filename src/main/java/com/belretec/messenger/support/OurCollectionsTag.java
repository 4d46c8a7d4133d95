/*
 * A KeyedEntry tagged with the OUR_COLLECTIONS card style; DEFAULT pairs an empty string with that
 * style.
 */
package com.belretec.messenger.support;

public final class OurCollectionsTag extends KeyedEntry {
    public static final OurCollectionsTag DEFAULT = new OurCollectionsTag("", CardStyle.OUR_COLLECTIONS);

    public OurCollectionsTag(String str, CardStyle cardStyle) {
        super(str, cardStyle);
    }
}
