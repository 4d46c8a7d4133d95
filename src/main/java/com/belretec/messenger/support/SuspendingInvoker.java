/*
 * Continuation for a suspending call in SuspendingTask. On resumption it stores the result, sets
 * the sign bit of label, and re-enters SuspendingTask.execute with itself.
 */
package com.belretec.messenger.support;

public final class SuspendingInvoker extends ContinuationBase {
    public int label;
    public Object result;
    public final SuspendingTask owner;

    public SuspendingInvoker(SuspendingTask suspendingTask, ContinuationBase continuation) {
        super(continuation);
        this.owner = suspendingTask;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SuspendingTask.execute(this.owner, this);
    }
}
