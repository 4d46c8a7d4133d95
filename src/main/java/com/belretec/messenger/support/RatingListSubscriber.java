/*
 * Coroutine body run for each emitted rating list of a ReviewFragment. create binds the list to a
 * fresh instance, and invoke runs it at once. invokeSuspend pushes the list into the recycler's
 * adapter, shows or hides the recycler and its caption depending on whether the list is empty,
 * then posts a runnable to the scroll view.
 */
package com.belretec.messenger.support;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RatingListSubscriber extends SuspendLambda implements SuspendFunction2 {
    public Object ratings;
    public final ReviewFragment fragment;

    public RatingListSubscriber(ReviewFragment reviewFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = reviewFragment;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        RatingListSubscriber ratingListSubscriber = new RatingListSubscriber(this.fragment, continuation);
        ratingListSubscriber.ratings = obj;
        return ratingListSubscriber;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RatingListSubscriber ratingListSubscriber = (RatingListSubscriber) create((Continuation) obj2, (ArrayList) obj);
        UnitValue unitValue = UnitValue.INSTANCE;
        // The body never suspends, so Unit is returned directly rather than the suspension marker.
        ratingListSubscriber.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Failures.throwOnFailure(obj);
        List list = (ArrayList) this.ratings;
        ReviewFragment reviewFragment = this.fragment;
        androidx.recyclerview.widget.c adapter = ((RecyclerView) reviewFragment.getBinding().ratingsRecycler).getAdapter();
        // Submission is skipped when the recycler has no NameListAdapter, but visibility is still
        // updated.
        NameListAdapter nameListAdapter = adapter instanceof NameListAdapter ? (NameListAdapter) adapter : null;
        if (nameListAdapter != null) {
            nameListAdapter.submitList(list);
        }
        // A null list counts as empty and sets both views to GONE (8); any element sets them to
        // VISIBLE (0).
        boolean zIsEmpty = ((Collection) (list == null ? EmptyList2.INSTANCE : list)).isEmpty();
        ((RecyclerView) reviewFragment.getBinding().ratingsRecycler).setVisibility(!zIsEmpty ? 0 : 8);
        ((TextView) reviewFragment.getBinding().ratingsText).setVisibility(!zIsEmpty ? 0 : 8);
        NestedScrollView nestedScrollView = (NestedScrollView) reviewFragment.getBinding().scrollView;
        ActionRunnable2 actionRunnable2 = new ActionRunnable2(1, reviewFragment);
        // Posting queues the runnable instead of running it now, so it sees the views after these
        // visibility changes.
        nestedScrollView.post(actionRunnable2);
        return UnitValue.INSTANCE;
    }
}
