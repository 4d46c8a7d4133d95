/*
 * Continuation for SocketComponent.execute: on resume it saves the value, sets the sign bit of
 * label, and calls execute again with itself, so execute resumes from the state kept in this
 * object instead of starting anew.
 */
package com.belretec.messenger.support;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation7 extends ContinuationImpl {
    public Object result;
    public int label;
    public SocketComponent next;
    public final SocketComponent owner;

    public SuspendingContinuation7(SocketComponent socketComponent, ContinuationImpl continuation) {
        super(continuation);
        this.owner = socketComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
