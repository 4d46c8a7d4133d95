/*
 * KeyedEntry subclass whose shared EMPTY instance pairs a blank label with CardStyle.STARS.
 */
package com.belretec.messenger.ofs;

public final class EmptyStarsEntry extends KeyedEntry {

    public static final EmptyStarsEntry EMPTY = new EmptyStarsEntry("", CardStyle.STARS);

    public EmptyStarsEntry(String label, CardStyle cardStyle) {
        super(label, cardStyle);
    }
}
