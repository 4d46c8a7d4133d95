/*
 * Defines one shared keyed style entry, named "blowballs", that uses the classic card style.
 */
package com.belretec.messenger.support;

public final class BlowballsStyle extends KeyedEntry {

    public static final BlowballsStyle blowballs = new BlowballsStyle("blowballs", CardStyle.CLASSIC);

    public BlowballsStyle(String name, CardStyle cardStyle) {
        super(name, cardStyle);
    }
}
