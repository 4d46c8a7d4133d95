/*
 * Carries state for Executor2.execute between calls. p stores the incoming value in result, sets
 * the top bit of label, and calls this$0.execute again with this same object, returning its
 * result.
 */
package com.belretec.messenger.support;

public final class SuspendingContinuation5 extends Py {
    public Executor2 L$0;
    public ExecutorItem L$1;
    public ExecutorValue L$2;
    public Object result;
    public int label;
    public final Executor2 this$0;

    public SuspendingContinuation5(Executor2 executor2, Py py) {
        super(py);
        this.this$0 = executor2;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(this);
    }
}
