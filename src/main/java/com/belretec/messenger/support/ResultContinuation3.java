/*
 * Continuation state for a suspending ProgressFlowDispatcher.emit call. On resume it stores the
 * result, flags the label and calls emit again with itself, so the suspended call continues.
 */
package com.belretec.messenger.support;

public final class ResultContinuation3 extends Continuation2 {

    public Object result;
    public int label;
    public final ProgressFlowDispatcher owner;

    public ResultContinuation3(ProgressFlowDispatcher owner, Continuation continuation0) {
        super(continuation0);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // the sign bit marks the call as a resumption
        this.label |= 0x80000000;
        return this.owner.emit(null, this);
    }
}
