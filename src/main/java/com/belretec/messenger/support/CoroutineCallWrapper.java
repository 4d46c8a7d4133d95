/*
 * Continuation that, when resumed through p, records the value and calls observeConversations on
 * the stored view model again, passing itself.
 */
package com.belretec.messenger.support;

public final class CoroutineCallWrapper extends Py {
    public final FrontPageViewModel function;
    public FrontPageViewModel resultCallback;
    public Object result;
    public int label;

    public CoroutineCallWrapper(FrontPageViewModel frontPageViewModel, Py continuation) {
        super(continuation);
        this.function = frontPageViewModel;
    }

    @Override
    public final Object p(Object value) {
        this.result = value;
        // Sets the sign bit of label and keeps its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.function.observeConversations(this);
    }
}
