/*
 * Continuation that resumes ContinuationRouter.transform: invokeSuspend stores the resumed value,
 * marks the label and calls transform again with itself.
 */
package com.belretec.messenger.support;

public final class SuspendingContinuation6 extends Continuation2 {
    public Object result;
    public final ContinuationRouter this$0;
    public int labelBits;

    public SuspendingContinuation6(ContinuationRouter continuationRouter, Continuation continuation) {
        super(continuation);
        this.this$0 = continuationRouter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of labelBits and leaves the low bits unchanged.
        this.labelBits |= 0x80000000;
        return this.this$0.transform(null, this);
    }
}
