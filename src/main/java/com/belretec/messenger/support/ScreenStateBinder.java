/*
 * Suspend lambda that applies a pair of load states to a knowledge-base overview screen: the first
 * state drives the suggested-articles section and the second the popular section. In each section,
 * a loading state calls setInvisibleOrGone on the card and shows the empty placeholder. A success
 * state hides the placeholder and submits items to that section's adapter. An error state only
 * hides the placeholder. After both sections are set, the status container's visibility is
 * recomputed from the two states.
 */
package com.belretec.messenger.support;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ScreenStateBinder extends SuspendLambda implements SuspendFunction2 {

    /**
     * Holds the pair that create stores and invokeSuspend reads.
     */
    public Object value;
    public final KnowledgeBaseOverviewFragment fragment;

    public ScreenStateBinder(KnowledgeBaseOverviewFragment fragment, Continuation continuation0) {
        super(2, continuation0);
        this.fragment = fragment;
    }

    /**
     * Each call gets a fresh instance that holds its own pair, so separate emissions do not share
     * state.
     */
    @Override
    public final Continuation create(Continuation continuation, Object object) {
        ScreenStateBinder screenStateBinder0 = new ScreenStateBinder(this.fragment, continuation);
        screenStateBinder0.value = object;
        return screenStateBinder0;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        KeyValuePair mergeLoadStates = (KeyValuePair)object0;
        ScreenStateBinder screenStateBinder0 = (ScreenStateBinder)this.create(((Continuation)object1), mergeLoadStates);
        Unit unit = Unit.INSTANCE;
        screenStateBinder0.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineState3 coroutineState3 = CoroutineState3.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        KeyValuePair mergeLoadStates = (KeyValuePair)this.value;
        SealedBase loadState = (SealedBase)mergeLoadStates.first;
        KProperty[] arr_kProperty = KnowledgeBaseOverviewFragment.DELEGATED_PROPERTIES;
        KnowledgeBaseOverviewFragment fragment = this.fragment;
        OverviewFragmentBinding binding = fragment.getBinding2();
        if(Intrinsics.areEqual(loadState, LoadingState.INSTANCE)) {
            ViewNotificationHelper.setInvisibleOrGone((MaterialCardView)binding.suggestedSection.card, false);
            ViewNotificationHelper.show(binding.suggestedEmpty);
        }
        else if(loadState instanceof SuccessState) {
            ViewNotificationHelper.setInvisibleOrGone(binding.suggestedEmpty, false);
            List articles = ((SuccessState)loadState).items;
            // An empty success list leaves the card as it was and keeps the adapter's previous
            // list.
            if(!articles.isEmpty()) {
                ViewNotificationHelper.show((MaterialCardView)binding.suggestedSection.card);
                Iterable iterable = articles;
                Collection collection = new ArrayList(CollectionUtils3.collectionSizeOrDefault(articles, 10));
                for(Object object1: iterable) {
                    Article article0 = (Article)object1;
                    // Each article becomes an item whose click callback calls
                    // navigateToArticleDetails on the fragment's view model.
                    BoardArticleItem boardArticleItem = new BoardArticleItem(article0, false, new CallbackAdapter(1, fragment.getViewModel(), HelpCenterViewModel.class, "navigateToArticleDetails", "navigateToArticleDetails(Ljava/lang/String;)V", 0, 14), 0, 10);
                    collection.add(boardArticleItem);
                }
                fragment.suggestedAdapter.submitList(((List)collection));
            }
        }
        else if(loadState instanceof ErrorState) {
            // An error hides the placeholder but leaves the card as the previous state set it.
            ViewNotificationHelper.setInvisibleOrGone(binding.suggestedEmpty, false);
        }
        Intrinsics.checkNotNullExpressionValue(binding, "binding.apply {\n        \u2026}\n            }\n        }");
        SealedBase loadState1 = (SealedBase)mergeLoadStates.second;
        OverviewFragmentBinding binding1 = fragment.getBinding2();
        if(Intrinsics.areEqual(loadState1, LoadingState.INSTANCE)) {
            ViewNotificationHelper.setInvisibleOrGone((MaterialCardView)binding1.popularSection.card, false);
            ViewNotificationHelper.show(binding1.popularEmpty);
        }
        else if(loadState1 instanceof SuccessState) {
            ViewNotificationHelper.setInvisibleOrGone(binding1.popularEmpty, false);
            // Unlike the suggested section, the popular card is shown even when the list is empty,
            // and its items are grouped by buildSections.
            ViewNotificationHelper.show((MaterialCardView)binding1.popularSection.card);
            List list0 = fragment.buildSections(1, ((SuccessState)loadState1).items);
            fragment.popularAdapter.submitList(list0);
        }
        else if(loadState1 instanceof ErrorState) {
            ViewNotificationHelper.setInvisibleOrGone(binding1.popularEmpty, false);
        }
        Intrinsics.checkNotNullExpressionValue(binding1, "binding.apply {\n        \u2026}\n            }\n        }");
        ConstraintLayout constraintLayout0 = (ConstraintLayout)fragment.getBinding2().statusLayout.statusContainer;
        // the error view is shown only when both sections failed
        ViewNotificationHelper.setVisibleOrGone(constraintLayout0, mergeLoadStates.first instanceof ErrorState && mergeLoadStates.second instanceof ErrorState);
        return Unit.INSTANCE;
    }

}
