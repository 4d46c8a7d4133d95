/*
 * Holds the saved state of a collect call on a MutableStateFlowImpl. When resumed, invokeSuspend
 * stores the incoming result in input and calls collect again with this same continuation, so
 * collect can read back its saved fields.
 */
package com.belretec.messenger.support;

import kotlinx.coroutines.Job;

public final class SuspendContinuation10 extends Continuation2 {
    public final MutableStateFlowImpl source;
    public Object input;
    public int label;
    public Object first;
    public Job result;
    public MutableStateFlowImpl owner;
    public StateSlot state;
    public Transformer collector;

    public SuspendContinuation10(MutableStateFlowImpl mutableStateFlowImpl, Continuation continuation) {
        super(continuation);
        source = mutableStateFlowImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        input = obj;
        // Under Kotlin's suspend convention, setting the sign bit of label marks this call as a
        // resume rather than a fresh start; the low bits still hold the step.
        label |= Integer.MIN_VALUE;
        return source.collect(null, this);
    }
}
