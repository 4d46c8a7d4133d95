/*
 * Holds the suspended state of KnowledgeBaseRepository.findArticles. On resume, invokeSuspend
 * stores the value in data, flags label2 and calls findArticles again with a null String and this
 * object.
 */
package com.belretec.messenger.support;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FindArticlesContinuation extends ContinuationImpl {
    public KnowledgeBaseRepository cachedResult;
    public String label;
    public Object data;
    /**
     * label2, not the String label, is the int that carries the resume flag.
     */
    public int label2;
    public final KnowledgeBaseRepository owner;

    public FindArticlesContinuation(KnowledgeBaseRepository knowledgeBaseRepository, ContinuationImpl completion) {
        super(completion);
        this.owner = knowledgeBaseRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // The sign bit marks that the suspended call is being resumed
        this.label2 |= Integer.MIN_VALUE;
        return this.owner.findArticles((String) null, this);
    }
}
