/*
 * A coroutine lambda that takes one SuggestedArticle and returns an ArticleSuggestion without ever
 * suspending.
 */
package com.belretec.messenger.support;

import com.belretec.knowledgebase.model.SuggestedArticle;
import com.belretec.knowledgebase.model.SuggestedArticleAllOfHighlights;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Maps a suggested article to the id, title and highlight list shown for it.
public final class SuggestedArticleMapping extends SuspendLambda implements Function2 {
    public Object article;

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        SuggestedArticleMapping suggestedArticleMapping = new SuggestedArticleMapping(2, continuation);
        suggestedArticleMapping.article = obj;
        return suggestedArticleMapping;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is the article and the second the continuation; an article of another
        // type throws ClassCastException in the cast.
        return ((SuggestedArticleMapping) create((Continuation) obj2, (SuggestedArticle) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list;
        CoroutineState3 coroutineState3 = CoroutineState3.COROUTINE_SUSPENDED;
        // Rethrows the failure if the incoming result carries one; otherwise the mapping below
        // runs straight through to its value.
        ResultKt.throwOnFailure(obj);
        SuggestedArticle suggestedArticle = (SuggestedArticle) this.article;
        String str = suggestedArticle.id;
        SuggestedArticleAllOfHighlights suggestedArticleAllOfHighlights = suggestedArticle.highlights;
        // Missing highlights give a null list, not an empty one.
        if (suggestedArticleAllOfHighlights == null) {
            list = null;
        } else {
            list = suggestedArticleAllOfHighlights.title;
        }
        return new ArticleSuggestion(str, suggestedArticle.title, list);
    }

    public SuggestedArticleMapping(int i, Continuation continuation) {
        super(i, continuation);
    }
}
