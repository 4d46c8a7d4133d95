/*
 * Factory holding a long counter that starts at 0; each CounterIterator it creates is given this
 * instance.
 */
package com.belretec.messenger.support;

public final class LongCounter implements Factory {

    public LongCounter() {
        this.counter = 0;
    }

    @Override
    public final TimeConverter createIterator() {
        return new CounterIterator(this);
    }

    public long counter;
}
