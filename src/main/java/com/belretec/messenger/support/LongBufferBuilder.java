/*
 * Growable buffer of longs whose logical length is size. current() returns a copy of the first
 * size entries, and setIndex(i) only ensures capacity, leaving size unchanged.
 */
package com.belretec.messenger.support;

import java.util.Arrays;

public final class LongBufferBuilder extends IndexedCursor {
    public long[] buffer;
    public int size;

    @Override
    public final Object current() {
        long[] copy = Arrays.copyOf(this.buffer, this.size);
        NullChecks.checkExpression(copy, "copyOf(...)");
        return copy;
    }

    @Override
    public final void setIndex(int i) {
        long[] buffer = this.buffer;
        if (buffer.length < i) {
            // Grows to the larger of double the length and i: length 4 with i 6 gives 8, and
            // length 4 with i 20 gives 20. A buffer already at least i long is left alone.
            int doubled = buffer.length * 2;
            long[] copy = Arrays.copyOf(buffer, i < doubled ? doubled : i);
            NullChecks.checkExpression(copy, "copyOf(...)");
            this.buffer = copy;
        }
    }

    @Override
    public final int getIndex() {
        return this.size;
    }
}
