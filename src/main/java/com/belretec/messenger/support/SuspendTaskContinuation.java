/*
 * Continuation for a suspending call on an od collector: on resume it keeps the result, sets the
 * resumed bit in label and re-enters the collector's d method with itself.
 */
package com.belretec.messenger.support;

import com.belretec.messenger.support.Ny;
import com.belretec.messenger.support.od;

public final class SuspendTaskContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final od collector;

    public SuspendTaskContinuation(od collector, Ny continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark as resumed so the call continues from its saved state
        this.label |= 0x80000000;
        return this.collector.d(null, this);
    }
}
