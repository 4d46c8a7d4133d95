/*
 * Stores a start and a count; toRange builds an OffsetRange at the end position start + count, and
 * emptyRange builds one at 0, both with a second argument of 1.
 */
package com.belretec.messenger.support;

public abstract class RangeBase {
    public final int start;
    public final int count;

    public RangeBase(int start, int count) {
        this.start = start;
        this.count = count;
    }

    public static OffsetRange toRange(RangeBase rangeBase) {
        // With start 4 and count 3 the end is 7, giving OffsetRange(7, 1); int addition wraps when
        // the sum passes Integer.MAX_VALUE.
        int end = rangeBase.start + rangeBase.count;
        return new OffsetRange(end, 1);
    }

    public static OffsetRange emptyRange() {
        return new OffsetRange(0, 1);
    }
}
