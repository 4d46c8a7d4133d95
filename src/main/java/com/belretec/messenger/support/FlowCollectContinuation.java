/*
 * Continuation for a suspended emit call on the wrapped collector; resuming stores the result,
 * sets the sign bit of label, and calls emit again with itself as the continuation.
 */
package com.belretec.messenger.support;

public final class FlowCollectContinuation extends Continuation2 {
    public Object result;

    public final EmittingCollector flow;
    public int label;

    public FlowCollectContinuation(EmittingCollector collector, Continuation continuation) {
        super(continuation);
        this.flow = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
