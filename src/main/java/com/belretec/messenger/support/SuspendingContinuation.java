/*
 * Suspension state for one SuspendingCollector.collect call; invokeSuspend stores the resumed
 * value in result, sets the sign bit of label with Integer.MIN_VALUE, and re-enters the owner's
 * collect with this same continuation, leaving the other public fields untouched.
 */
package com.belretec.messenger.support;

import java.io.Serializable;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {

    public Object buffer;
    public Object item;
    public DataStoreUpdater stateNode;
    public Iterator iterator;
    public SuspendingCollector source;
    public Serializable holder;
    public int label;
    public Object result;
    public final SuspendingCollector owner;

    public SuspendingContinuation(SuspendingCollector suspendingCollector, ContinuationImpl completion) {
        super(completion);
        this.owner = suspendingCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(this);
    }
}
