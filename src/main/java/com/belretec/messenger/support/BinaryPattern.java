/*
 * Leaf bit segment holding a fixed pattern of bits, which it writes unchanged to a bit writer.
 */
package com.belretec.messenger.support;

public final class BinaryPattern extends BitSegment {
    public final short bitValue;
    public final short bitCount;

    public BinaryPattern(BitSegment parent, int bitValue, int bitCount) {
        super(parent);
        this.bitValue = (short) bitValue;
        this.bitCount = (short) bitCount;
    }

    @Override
    public final void write(BitWriter out, byte[] skipBackwardBitMask) {
        out.appendBits(this.bitValue, this.bitCount);
    }

    @Override
    public final String toString() {
        // Setting bit bitCount adds a leading 1 so that leading zeros survive toBinaryString; e.g.
        // value 5, count 4: (5 & 15) | 16 = 21, binary 10101, dropping the first digit gives
        // <0101>.
        int bc = 1 << this.bitCount;
        return "<" + Integer.toBinaryString(((this.bitValue & (bc - 1)) | bc) | 1 << this.bitCount).substring(1) + ">";
    }
}
