/*
 * Resumes ContentWallRepository.addItems after a suspension. The fields hold that state machine's
 * step, result and DAO references between calls.
 */
package com.belretec.messenger.support;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddItemsContinuation extends ContinuationImpl {

    public final ContentWallRepository owner;
    public Object result;
    public int label;
    public Object resultValue;
    public ContentWallDao completion;
    public ContentWallDao caller;

    public AddItemsContinuation(ContentWallRepository contentWallRepository, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = contentWallRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // Setting the sign bit of label marks this as a resumption rather than a fresh call,
        // following Kotlin's suspend convention.
        this.label |= Integer.MIN_VALUE;
        return this.owner.addItems(null, this);
    }
}
