/*
 * Continuation that stores the value it is resumed with and re-enters
 * ContinuationRouter.transform, passing itself so transform can read its saved label and result.
 */
package com.belretec.messenger.support;

public final class CoroutineStateMachine extends Continuation2 {
    public Transformer continuation;
    public int label;
    public Object result;
    public final ContinuationRouter owner;

    public CoroutineStateMachine(ContinuationRouter continuationRouter, Continuation continuation) {
        super(continuation);
        this.owner = continuationRouter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, the usual Kotlin marker that the state machine is being
        // resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.transform((Elements) null, this);
    }
}
