/*
 * Continuation for a suspending call on a CallbackDispatcher: on resume it stores the result, sets
 * the resumed bit in label and calls transform again with itself as the continuation.
 */
package com.belretec.messenger.support;

import com.belretec.messenger.support.Ny;

public final class SuspendFlowContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final CallbackDispatcher dispatcher;

    public SuspendFlowContinuation(CallbackDispatcher dispatcher, Ny continuation) {
        super(continuation);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark as resumed so the call continues from its saved state
        this.label |= 0x80000000;
        return this.dispatcher.transform(null, this);
    }
}
