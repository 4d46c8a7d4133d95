/*
 * Resumable step that records the value it is resumed with and re-enters the router's transform.
 */
package com.belretec.messenger.support;

public final class ContinuationImpl3 extends Continuation2 {
    public Object result;
    public int label;
    public final ContinuationRouter router;

    public ContinuationImpl3(ContinuationRouter continuationRouter, CoroutineContinuation continuation) {
        super(continuation);
        this.router = continuationRouter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while keeping its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.router.transform(null, this);
    }
}
