/*
 * Holds four 32-bit flag words that are edited together: withoutFlags clears one mask from every
 * word, and addFlags sets one mask in the chosen words.
 */
package com.belretec.messenger.support;

public final class BitMaskSet {
    public int flags0;
    public int flags1;
    public int flags2;
    public int flags3;

    /**
     * Returns this, not a copy, when all four words are zero or i is zero. Otherwise it returns a
     * new set with i's bits cleared in each word; for example, flags0 = 0b1011 and i = 0b0011 give
     * 0b1000.
     */
    public BitMaskSet withoutFlags(int i) {
        int word0 = this.flags0;
        int word1 = this.flags1;
        int word2 = this.flags2;
        int word3 = this.flags3;
        if ((word0 | word1 | word2 | word3) == 0) {
            return this;
        }
        if (i == 0) {
            return this;
        }
        BitMaskSet bitMaskSet = new BitMaskSet();
        bitMaskSet.flags0 = (~i) & word0;
        bitMaskSet.flags1 = (~i) & word1;
        bitMaskSet.flags2 = (~i) & word2;
        bitMaskSet.flags3 = (~i) & word3;
        return bitMaskSet;
    }

    /**
     * Bits 1, 2, 4 and 8 of wordMask choose the words that receive i. For example, wordMask = 5 updates flags0
     * and flags2.
     */
    public void addFlags(int i, int wordMask) {
        if ((wordMask & 1) != 0) {
            this.flags0 = i | this.flags0;
        }
        if ((wordMask & 2) != 0) {
            this.flags1 = i | this.flags1;
        }
        if ((wordMask & 4) != 0) {
            this.flags2 = i | this.flags2;
        }
        if ((wordMask & 8) != 0) {
            this.flags3 = i | this.flags3;
        }
    }
}
