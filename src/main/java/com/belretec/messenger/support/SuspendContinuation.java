/*
 * Holds the suspended state of a SuspendingCollector.collect call: saved values, the label and the
 * result it resumes with.
 */
package com.belretec.messenger.support;

public final class SuspendContinuation extends Continuation2 {
    public Object savedValue;
    public SuspendingCollector savedCollector;
    public BooleanValue2 savedFlag;
    public int label;
    public Object result;
    public final SuspendingCollector collector;

    public SuspendContinuation(SuspendingCollector suspendingCollector, Continuation2 continuation2) {
        super(continuation2);
        this.collector = suspendingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before collect is re-entered with this object, alongside the
        // stored result.
        this.label |= Integer.MIN_VALUE;
        return SuspendingCollector.collect(this.collector, null, this);
    }
}
