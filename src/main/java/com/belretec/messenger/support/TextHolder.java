/*
 * Concrete TextValue that passes its string unchanged to the superclass constructor.
 */
package com.belretec.messenger.support;

public final class TextHolder extends TextValue {

    public TextHolder(String str) {
        super(str);
    }
}
