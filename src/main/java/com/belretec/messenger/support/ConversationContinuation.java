/*
 * Holds the resume state for owner.d. p stores the resumed value, sets the top bit of state, and
 * calls owner.d with a null first argument and this object.
 */
package com.belretec.messenger.support;

public final class ConversationContinuation extends Py {
    public final od owner;
    public Object result;
    public int state;

    public ConversationContinuation(od flowCollector, Ny continuation) {
        super(continuation);
        this.owner = flowCollector;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.d(null, this);
    }
}
