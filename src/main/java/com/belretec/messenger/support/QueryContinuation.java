/*
 * Keeps the saved value and state of a suspended ResumeHandler.query call. resume stores the
 * result, sets the top bit of label to mark the call as resumed, and re-enters query with this
 * object.
 */
package com.belretec.messenger.support;

public final class QueryContinuation extends Continuation2 {
    public Object savedValue;
    public QueryState savedState;
    public Object result;
    public int label;
    public final ResumeHandler owner;

    public QueryContinuation(ResumeHandler channelCoroutine, Continuation2 py) {
        super(py);
        this.owner = channelCoroutine;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.query(this);
    }
}
