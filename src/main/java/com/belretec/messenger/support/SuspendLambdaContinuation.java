/*
 * The continuation for a suspending tryLock call on a SingleFlightLock. When resumed,
 * invokeSuspend stores the result, sets the top bit of label, and calls tryLock again with itself,
 * so the lock call can carry on from its saved state.
 */
package com.belretec.messenger.support;

public final class SuspendLambdaContinuation extends Continuation2 {
    public SingleFlightLock outerContinuation;
    public JobHandle context;
    public CoroutineState frame;
    public int spillIndex;
    public Object result;
    public int label;
    public final SingleFlightLock owner;

    public SuspendLambdaContinuation(SingleFlightLock lock, Continuation2 continuation) {
        super(continuation);
        this.owner = lock;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.tryLock(0, null, this);
    }
}
