/*
 * Continuation that holds resume state for DataStoreUpdater.updateData and, when resumed,
 * re-enters updateData with itself.
 */
package com.belretec.messenger.support;

public final class SuspendingContinuation2 extends Continuation2 {
    public Object result;
    public int label;
    public final DataStoreUpdater updater;
    public Object spilledFirst;
    public Object spilledSecond;
    public Object spilledThird;
    public SuspendingCollector collector;
    public ResultHolder resultHolder;

    public SuspendingContinuation2(DataStoreUpdater dataStoreUpdater, Continuation2 continuation2) {
        super(continuation2);
        this.updater = dataStoreUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit keeps whatever lower bits label already holds while setting a
        // flag bit that updateData can test.
        this.label |= Integer.MIN_VALUE;
        return this.updater.updateData(null, this);
    }
}
