/*
 * Holds the suspended state of SourceRepository.load. invokeSuspend keeps the resumed value in
 * data, flags label and passes the owner and itself back to the static load method.
 */
package com.belretec.messenger.support;

public final class LambdaContinuation extends BaseContinuation {
    public SourceRepository cachedResult;
    public Object data;
    public int label;
    public final SourceRepository owner;

    public LambdaContinuation(SourceRepository sourceRepository, BaseContinuation completion) {
        super(completion);
        this.owner = sourceRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // The sign bit marks that the suspended call is being resumed
        this.label |= Integer.MIN_VALUE;
        return SourceRepository.load(this.owner, this);
    }
}
