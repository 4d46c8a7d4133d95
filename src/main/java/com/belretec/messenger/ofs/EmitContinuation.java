/*
 * Resumption frame for a suspended ValueCollector.emit call: it records the resumed result and
 * calls emit again.
 */
package com.belretec.messenger.ofs;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends Continuation2 {
    public int label;
    public Object result;
    public final ValueCollector collector;

    public EmitContinuation(ValueCollector valueCollector, Continuation continuation) {
        super(continuation);
        this.collector = valueCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets only the sign bit, leaving the lower label bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
