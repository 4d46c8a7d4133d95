/*
 * Continuation for a suspended call to the flow collector's emit; on resumption it stores the
 * result and re-enters emit with itself.
 */
package com.belretec.messenger.support;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

public final class CoroutineContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final FlowCollector owner;

    public CoroutineContinuation(FlowCollector flowCollector, Continuation continuation) {
        super(continuation);
        owner = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing with Integer.MIN_VALUE sets only the sign bit and leaves the other bits of label
        // as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
