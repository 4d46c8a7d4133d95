/*
 * KeyedEntry whose shared EMPTY holds an empty string with CardStyle.STARS; other instances take
 * both values.
 */
package com.belretec.messenger.support;

public final class MaskedText extends KeyedEntry {
    public static final MaskedText EMPTY = new MaskedText("", CardStyle.STARS);

    public MaskedText(String str, CardStyle cardStyle) {
        super(str, cardStyle);
    }
}
