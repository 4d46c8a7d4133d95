/*
 * KeyedEntry subclass; EMPTY is a shared instance built with an empty string and CardStyle.STARS.
 */
package com.belretec.messenger.support;

public final class EmptyStatusEntry extends KeyedEntry {
    public static final EmptyStatusEntry EMPTY = new EmptyStatusEntry("", CardStyle.STARS);

    public EmptyStatusEntry(String str, CardStyle cardStyle) {
        super(str, cardStyle);
    }
}
