/*
 * Growable short buffer exposed as a cursor. getIndex reports size, setIndex ensures capacity, and
 * current returns a copy of the first size elements.
 */
package com.belretec.messenger.support;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class ShortArrayBuilder extends IndexedCursor {
    public short[] buffer;
    public int size;

    @Override
    public final Object current() {
        // The copy keeps the returned value independent of later writes to buffer.
        short[] bufferCopy = Arrays.copyOf(buffer, size);
        Intrinsics.checkNotNullExpressionValue(bufferCopy, "copyOf(...)");
        return new ShortArrayValue(bufferCopy);
    }

    @Override
    public final int getIndex() {
        return size;
    }

    /**
     * Grows capacity only and never changes size. Example: with length 8, index 10 grows the
     * buffer to 16, while index 20 grows it to 20.
     */
    @Override
    public final void setIndex(int index) {
        short[] buffer = this.buffer;
        if (buffer.length < index) {
            // grow to at least double the current capacity
            int newSize = buffer.length * 2;
            if (index < newSize) {
                index = newSize;
            }
            short[] bufferCopy = Arrays.copyOf(buffer, index);
            Intrinsics.checkNotNullExpressionValue(bufferCopy, "copyOf(...)");
            this.buffer = bufferCopy;
        }
    }
}
