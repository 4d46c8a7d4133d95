/*
 * Reports the Unicode directionality of characters while stepping backward through a CharSequence.
 * It uses a table precomputed for code units below 1792 and calls Character.getDirectionality for
 * everything else.
 */
package com.belretec.messenger.support;

public final class BidiScanner {
    /**
     * Entry i holds Character.getDirectionality(i), so lookups below 1792 skip the library call.
     */
    public static final byte[] directionTable = new byte[1792];
    public int index;
    public char current;
    public final CharSequence text;
    public final int length;

    static {
        for (int i = 0; i < 1792; i++) {
            directionTable[i] = Character.getDirectionality(i);
        }
    }

    public BidiScanner(CharSequence charSequence) {
        this.text = charSequence;
        this.length = charSequence.length();
    }

    public final byte previousDirectionality() {
        // index must be above 0 here, or charAt(-1) throws.
        this.current = this.text.charAt(this.index - 1);
        if (Character.isLowSurrogate(this.current)) {
            int codePointBefore = Character.codePointBefore(this.text, this.index);
            // A surrogate pair moves index back by 2. A lone low surrogate is reported as itself
            // and moves index back by 1.
            this.index -= Character.charCount(codePointBefore);
            return Character.getDirectionality(codePointBefore);
        }
        this.index--;
        return this.current < 1792 ? directionTable[this.current] : Character.getDirectionality(this.current);
    }
}
