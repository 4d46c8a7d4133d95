/*
 * Continuation bound to a KnowledgeBaseRepository for its trackArticleView call. When resumed,
 * invokeSuspend stores the result, sets the top bit of label, and calls trackArticleView again
 * with null arguments and this continuation. That call therefore gets its state only from this
 * object's fields.
 */
package com.belretec.messenger.support;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackArticleViewContinuation extends ContinuationImpl {
    public String currentKey;
    public String currentName;
    public KnowledgeBaseRepository currentNode;
    public Object result;
    public int label;
    public final KnowledgeBaseRepository this$0;

    public TrackArticleViewContinuation(KnowledgeBaseRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.trackArticleView(null, null, this);
    }
}
