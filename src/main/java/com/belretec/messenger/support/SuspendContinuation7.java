/*
 * Resumes a suspended call in SuspendHandler.handle: invokeSuspend stores the result, sets the top
 * bit of state and calls handle again with itself.
 */
package com.belretec.messenger.support;

public final class SuspendContinuation7 extends Continuation2 {
    public final SuspendHandler owner;
    public Object result;
    public int state;

    public SuspendContinuation7(SuspendHandler owner, CallerContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
