/*
 * Continuation for SuspendingCollector.process that holds the receiver, two arguments and the
 * resumed result while process is suspended.
 */
package com.belretec.messenger.support;

public final class SuspendContinuation6 extends Continuation2 {
    public int stateBits;
    public final SuspendingCollector owner;

    public SuspendContinuation6(SuspendingCollector suspendingCollector, Continuation2 continuation) {
        super(continuation);
        this.owner = suspendingCollector;
    }

    @Override
    public final Object resumeWith(Object obj) {
        // On resume the value is stored and the sign bit of stateBits is set before owner.process
        // is called again with nulls and this continuation.
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }

    public Object result;
    public SuspendingCollector receiver;
    public Object firstArg;
    public Object secondArg;
}
