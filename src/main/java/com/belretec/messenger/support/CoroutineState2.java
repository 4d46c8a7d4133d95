/*
 * Continuation that holds collector, flowState and result while ConcurrentRetryKt.retry is
 * suspended; on resume it stores the value, sets the sign bit of stateBits and calls retry again
 * with itself as the last argument.
 */
package com.belretec.messenger.support;

import kotlin.jvm.functions.Function1;

public final class CoroutineState2 extends Continuation2 {
    public int stateBits;

    @Override
    public final Object resumeWith(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return ConcurrentRetryKt.retry(null, null, null, this);
    }

    public ValueCollector collector;
    public Function1 flowState;
    public Object result;

    public CoroutineState2(Continuation continuation) {
        super(continuation);
    }
}
