/*
 * Integer ring buffer; addToLast, under the instance lock, adds a delta to the newest stored value
 * and passes the sum to setValue.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class CounterBuffer extends AlbumUseCase implements IntValueHolder {
    public CounterBuffer(int i, int i2, OverflowPolicy overflowPolicy) {
        super(i, i2, overflowPolicy);
    }

    public final void addToLast(int i) {
        synchronized (this) {
            Object[] objArr = this.buffer;
            Intrinsics.checkNotNull(objArr);
            // The index reduces to head + bufferSize - 1, the newest slot.
            setValue(((Number) objArr[(int) (this.replayIndex + (int) (getHead() + bufferSize - this.replayIndex) - 1L) & (objArr.length - 1)]).intValue() + i);
        }
    }
}
