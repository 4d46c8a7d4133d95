/*
 * Continuation for SuspendingCollector.collect: on resume it stores the result and calls collect
 * again with itself.
 */
package com.belretec.messenger.support;

public final class SuspendContinuation2 extends Continuation2 {
    public SuspendingCollector collector;
    public Object result;
    public int label;
    public final SuspendingCollector owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and keeps the lower bits, so label 2 becomes Integer.MIN_VALUE |
        // 2.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(this);
    }

    public SuspendContinuation2(SuspendingCollector suspendingCollector, Continuation2 container2) {
        super(container2);
        this.owner = suspendingCollector;
    }
}
