package com.belretec.messenger.support;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation2 extends ContinuationImpl {

    /*  state kept across suspension points  */
    public final ContinuationRouter owner;
    public ContinuationRouter VIA_RUNNABLE;
    public Object       result;
    public int          label;
    public Object       savedFirst;
    public Object        savedSecond;
    public Object        savedThird;
    public Object       savedFourth;
    public Object savedFifth;
    public Executor2 state;

    public FlowContinuation2(ContinuationRouter o, Continuation go) {
        super(go);
        owner = o;
    }

    /**
     * Stores the resume value, marks the continuation as resumed and re-enters the owner.
     */
    @Override
    public final Object invokeSuspend(Object resultFromCoroutine) {
        this.result = resultFromCoroutine;

        // Setting the sign bit marks this as a resumption for the owner.
        label |= Integer.MIN_VALUE; // 0x80000000

        // transform is re-entered with null as its first argument. The fields above carry its
        // state across suspensions.
        return owner.transform(null, this);
    }
}
