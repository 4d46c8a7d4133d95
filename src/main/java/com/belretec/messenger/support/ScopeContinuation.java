/*
 * Keeps the locals of a suspended ChannelUtils.consumeChannel call. resume stores the result, sets
 * the top bit of label, and re-enters consumeChannel with null, null and false alongside this
 * object.
 */
package com.belretec.messenger.support;

public final class ScopeContinuation extends Continuation2 {
    public Dispatcher job;
    public boolean flag;
    public ChannelCursor dispatcher;
    public Transformer scope;
    public Object result;
    public int label;

    public ScopeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ChannelUtils.consumeChannel(null, null, false, this);
    }
}
