/*
 * Suspend lambda that takes a PlaceholderBase and binds it into an ArticleDetailsFragment. It
 * hands the fragment's root FrameLayout and its content view to ArticleViewBinder. create copies
 * the lambda with the received value stored, invoke runs that copy, and invokeSuspend does the
 * binding in one step without suspending.
 */
package com.belretec.messenger.support;

import android.widget.FrameLayout;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FrameLayoutRootCoroutine extends SuspendLambda implements Function2 {
    /**
     * Holds the lambda argument set by create; invokeSuspend reads it back as a PlaceholderBase.
     */
    public Object value;
    public final ArticleDetailsFragment input;

    public FrameLayoutRootCoroutine(ArticleDetailsFragment articleDetailsFragment, Continuation continuation) {
        super(2, continuation);
        this.input = articleDetailsFragment;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        FrameLayoutRootCoroutine frameLayoutRootCoroutine = new FrameLayoutRootCoroutine(this.input, continuation);
        frameLayoutRootCoroutine.value = obj;
        return frameLayoutRootCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arguments are swapped relative to create: the first is the value and the second is
        // the continuation.
        FrameLayoutRootCoroutine frameLayoutRootCoroutine = (FrameLayoutRootCoroutine) create((Continuation) obj2, (PlaceholderBase) obj);
        Unit unit = Unit.INSTANCE;
        frameLayoutRootCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any view is touched.
        ResultKt.throwOnFailure(obj);
        PlaceholderBase placeholderBase = (PlaceholderBase) this.value;
        ArticleDetailsFragment articleDetailsFragment = this.input;
        FrameLayout frameLayout = articleDetailsFragment.logger().frameLayoutRoot;
        // Fails fast with a named message if the fragment binding has no root layout.
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.frameLayoutRoot");
        ArticleViewBinder.bindRoot(articleDetailsFragment, placeholderBase, frameLayout);
        // Content is bound after the root, using the same placeholder.
        ArticleViewBinder.bindContent(articleDetailsFragment.logger().contentView, placeholderBase);
        return Unit.INSTANCE;
    }
}
