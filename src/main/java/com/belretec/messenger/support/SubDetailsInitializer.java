/*
 * Coroutine body that starts loading subscription details for a view model. invoke builds a fresh
 * copy through create and runs it directly, and invokeSuspend checks the resume result for
 * failure, then launches FetchSubscriptionDetails without waiting for it and returns Unit. The
 * CoroutineScope argument is only cast and otherwise unused.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.details.ShopifySubDetailsViewModel;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SubDetailsInitializer extends SuspendLambda implements Function2 {

    public final ShopifySubDetailsViewModel viewModel;

    public SubDetailsInitializer(ShopifySubDetailsViewModel shopifySubDetailsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = shopifySubDetailsViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // The incoming argument is dropped, and the copy keeps only the view model.
        return new SubDetailsInitializer(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SubDetailsInitializer subDetailsInitializer = (SubDetailsInitializer) create((Continuation) obj2, (CoroutineScope) obj);
        UnitValue unitValue = UnitValue.INSTANCE;
        subDetailsInitializer.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Failures.throwOnFailure(obj);
        // The fetch is launched in the scope obtained for the view model rather than in the
        // caller's scope, and it is not awaited here.
        CoroutineLauncher.launch(ViewModelScope.forViewModel(this.viewModel), null, null, new FetchSubscriptionDetails(this.viewModel, null), 3);
        return UnitValue.INSTANCE;
    }
}
