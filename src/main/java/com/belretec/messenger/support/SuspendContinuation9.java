/*
 * Continuation that stores the value it resumes with, sets the top bit of state, and calls
 * function.execute with itself so that execute can resume from this state.
 */
package com.belretec.messenger.support;

public final class SuspendContinuation9 extends ContinuationBase {
    public final SuspendingTask function;
    public SuspendingTask initialCompletion;
    public Object result;
    public int state;

    public SuspendContinuation9(SuspendingTask task, ContinuationBase completion) {
        super(completion);
        this.function = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return function.execute(this);
    }
}
