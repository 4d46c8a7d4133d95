/*
 * A keyed entry with the STARS card style; EMPTY pairs an empty key with that style.
 */
package com.belretec.messenger.support;

public final class StarsText extends KeyedEntry {
    public static final StarsText EMPTY = new StarsText("", CardStyle.STARS);

    public StarsText(String keyedParam, CardStyle cardStyle) {
        super(keyedParam, cardStyle);
    }
}
