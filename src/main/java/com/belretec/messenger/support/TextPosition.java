/*
 * Holds a text string and two float values in final fields.
 */
package com.belretec.messenger.support;

public final class TextPosition {
    public final float first;

    public final float second;

    public final String text;

    /**
     * Arguments arrive as (text, second, first), the reverse of the field order for the floats.
     */
    public TextPosition(String text, float second, float first) {
        this.text = text;
        this.first = first;
        this.second = second;
    }
}
