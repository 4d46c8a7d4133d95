/*
 * Holds the resume state for KnowledgeBaseRepository.getCategoriesWithArticles. p stores the
 * resumed value in result, sets the top bit of state, and calls that method with this object.
 */
package com.belretec.messenger.support;

public final class ConfigContinuation extends Py {
    public final KnowledgeBaseRepository ownerRef;
    public KnowledgeBaseRepository owner;
    public Object result;
    public int state;

    public ConfigContinuation(KnowledgeBaseRepository knowledgeBaseRepository, Py continuation) {
        super(continuation);
        this.ownerRef = knowledgeBaseRepository;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.ownerRef.getCategoriesWithArticles(this);
    }
}
