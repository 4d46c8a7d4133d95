package com.belretec.messenger.support;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Holds the state of a suspended emit call on owner; invokeSuspend re-enters emit passing
 * itself as the continuation.
 */
public final class SuspendResumeContinuation extends Continuation2 {

    public Object result;

    public int labelState;
    public final FlowCollector owner;

    public SuspendResumeContinuation(FlowCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the resumed call that it is re-entering its state machine
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
