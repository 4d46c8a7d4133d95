/*
 * A KeyedEntry subclass whose shared DEFAULT has an empty key and the STARS card style.
 */
package com.belretec.messenger.support;

public final class DefaultStateItem extends KeyedEntry {

    public static final DefaultStateItem DEFAULT = new DefaultStateItem("", CardStyle.STARS);

    public DefaultStateItem(String str, CardStyle cardStyle) {
        super(str, cardStyle);
    }
}
