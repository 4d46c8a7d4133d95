/*
 * Coroutine body that applies a received shipping address to the subscription details view model.
 * k makes a fresh copy bound to the given continuation and stores the address on it. invoke builds
 * such a copy and runs its body at once. invokeSuspend hands the stored address to
 * applyShippingAddress and finishes with Unit without suspending.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.details.ShopifySubDetailsViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyShippingAddress;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShippingAddressContinuation extends SuspendLambda implements Function2 {
    public Object address;
    public final ShopifySubDetailsViewModel viewModel;

    public ShippingAddressContinuation(ShopifySubDetailsViewModel shopifySubDetailsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = shopifySubDetailsViewModel;
    }

    @Override
    public final Continuation k(Continuation continuation, Object obj) {
        ShippingAddressContinuation shippingAddressContinuation = new ShippingAddressContinuation(this.viewModel, continuation);
        // Each call gets its own instance, so separate invocations do not overwrite each other's
        // address.
        shippingAddressContinuation.address = obj;
        return shippingAddressContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ShopifyShippingAddress shopifyShippingAddress = (ShopifyShippingAddress) obj;
        ShippingAddressContinuation shippingAddressContinuation = (ShippingAddressContinuation) k((Continuation) continuation, shopifyShippingAddress);
        Unit unit = Unit.a;
        // The body's return value is ignored, and invoke always returns Unit.
        shippingAddressContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState3 suspended = CoroutineState3.COROUTINE_SUSPENDED;
        ResultKt.b(obj);
        ShopifyShippingAddress shopifyShippingAddress = (ShopifyShippingAddress) this.address;
        ShopifySubDetailsViewModel.applyShippingAddress(this.viewModel, shopifyShippingAddress);
        return Unit.a;
    }
}
