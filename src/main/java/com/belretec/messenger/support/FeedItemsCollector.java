/*
 * A coroutine block that receives a list of feed items and asks the content-wall view model to
 * make sure its feed is loaded whenever the list is non-empty. create copies the view model into a
 * fresh instance and stores the list in items. invoke then runs the body at once and returns Unit.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.feed.ContentWallFeedViewModel;

import java.util.Collection;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FeedItemsCollector extends SuspendLambda implements Function2 {
    public Object items;
    public final ContentWallFeedViewModel viewModel;

    public FeedItemsCollector(ContentWallFeedViewModel contentWallFeedViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = contentWallFeedViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        FeedItemsCollector feedItemsCollector = new FeedItemsCollector(this.viewModel, continuation);
        feedItemsCollector.items = obj;
        return feedItemsCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        // Each emission gets a new instance, so each list stays apart from the others.
        FeedItemsCollector feedItemsCollector = (FeedItemsCollector) create((Continuation) obj2, list);
        Unit unit = Unit.INSTANCE;
        feedItemsCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure handed in as the resumed result before the list is read.
        ResultKt.throwOnFailure(obj);
        List list = (List) this.items;
        // An empty list leaves the view model untouched.
        if (true ^ ((Collection) list).isEmpty()) {
            this.viewModel.ensureFeedLoaded();
        }
        return Unit.INSTANCE;
    }
}
