/*
 * Continuation that re-enters one suspend function: invokeSuspend saves the resume value in
 * result, sets the sign bit of label, then calls the function again with this object.
 */
package com.belretec.messenger.support;

public final class ContinuationImpl2 extends Continuation2 {

    public SuspendFunction capturedFunction;
    public final SuspendFunction suspendFunction;
    public Object result;
    public Object capturedValue;
    public int label;

    public ContinuationImpl2(final SuspendFunction function, Continuation continuation) {
        super(continuation);
        this.suspendFunction = function;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.suspendFunction.invoke(null, this);
    }
}
