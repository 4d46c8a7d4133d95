/*
 * Continuation used by SuspendingWorker.execute; between suspensions it keeps the resume result, a
 * state label and a saved worker.
 */
package com.belretec.messenger.support;

public final class SuspendingContinuation3 extends Continuation2 {
    public SuspendingWorker instance;
    public Object result;
    public int label;
    public final SuspendingWorker owner;

    public SuspendingContinuation3(SuspendingWorker owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before handing this continuation back to execute, so execute
        // can tell a resume from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
