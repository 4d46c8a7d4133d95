package com.belretec.messenger.support;

public final class BitMaskSet {
    public int flags0;
    public int flags1;
    public int flags2;
    public int flags3;

    /**
     * Clears the bits of i from all four words into a new object, for example 0b1011 minus 0b0010
     * gives 0b1001. An empty set or i of 0 returns this unchanged.
     */
    public BitMaskSet withoutFlags(int i) {
        int i2 = this.flags0;
        int i3 = this.flags1;
        int i4 = this.flags2;
        int i5 = this.flags3;
        if ((i2 | i3 | i4 | i5) == 0) {
            return this;
        }
        if (i == 0) {
            return this;
        }
        BitMaskSet bitMaskSet = new BitMaskSet();
        bitMaskSet.flags0 = (~i) & i2;
        bitMaskSet.flags1 = (~i) & i3;
        bitMaskSet.flags2 = (~i) & i4;
        bitMaskSet.flags3 = (~i) & i5;
        return bitMaskSet;
    }

    /**
     * Bits 1, 2, 4 and 8 of i2 choose the words that receive i. For example, i2 = 5 updates flags0
     * and flags2.
     */
    public void addFlags(int i, int i2) {
        if ((i2 & 1) != 0) {
            this.flags0 = i | this.flags0;
        }
        if ((i2 & 2) != 0) {
            this.flags1 = i | this.flags1;
        }
        if ((i2 & 4) != 0) {
            this.flags2 = i | this.flags2;
        }
        if ((i2 & 8) != 0) {
            this.flags3 = i | this.flags3;
        }
    }
}
