/*
 * Holds the suspended state of ContentWallRepository.loadArticle. invokeSuspend stores the resumed
 * value in data, flags label and calls loadArticle again with a null String argument and this
 * object as the continuation.
 */
package com.belretec.messenger.support;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadArticleContinuation extends ContinuationImpl {
    public ContentWallRepository cachedResult;
    public Object data;
    public int label;
    public final ContentWallRepository owner;

    public LoadArticleContinuation(ContentWallRepository contentWallRepository, ContinuationImpl completion) {
        super(completion);
        this.owner = contentWallRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // The sign bit marks that the suspended call is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadArticle((String) null, this);
    }
}
