/*
 * Keeps the locals of a suspended MessageEvent.dispatch call. resume stores the result and
 * re-enters dispatch with this object.
 */
package com.belretec.messenger.support;

public final class DispatchContinuation extends Continuation2 {
    public MessageEvent job;
    public DispatchScope scope;
    public DispatchState state;
    public Object result;
    public int label;
    public final MessageEvent owner;

    public DispatchContinuation(MessageEvent transportContextParser, Continuation2 py) {
        super(py);
        this.owner = transportContextParser;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        // Setting the top bit marks the call as resumed; the lower bits of label are left
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatch(null, this);
    }
}
