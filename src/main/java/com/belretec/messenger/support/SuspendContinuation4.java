/*
 * Continuation for SuspendingCollector.collect. invokeSuspend stores the resumed result in L$2,
 * sets label's sign bit and calls collect again with this object.
 */
package com.belretec.messenger.support;

public final class SuspendContinuation4 extends Continuation2 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int label;
    public final SuspendingCollector this$0;

    public SuspendContinuation4(SuspendingCollector suspendingCollector, Continuation2 continuation) {
        super(continuation);
        this.this$0 = suspendingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$2 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(this);
    }
}
