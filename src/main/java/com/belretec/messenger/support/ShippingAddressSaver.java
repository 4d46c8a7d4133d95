/*
 * Two-argument suspend lambda that applies a received shipping address to the view model captured
 * at construction. invoke builds a fresh copy through create, stores the address on it and runs
 * invokeSuspend at once. There is no suspension point, so the call finishes synchronously and
 * returns Unit.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.details.ShopifySubDetailsViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyShippingAddress;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShippingAddressSaver extends SuspendLambda implements SuspendFunction2 {
    public Object shippingAddress;
    public final ShopifySubDetailsViewModel viewModel;

    public ShippingAddressSaver(ShopifySubDetailsViewModel shopifySubDetailsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = shopifySubDetailsViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        ShippingAddressSaver shippingAddressSaver = new ShippingAddressSaver(this.viewModel, continuation);
        // The address is kept on the new copy, not on this instance, so each invocation works on
        // its own state.
        shippingAddressSaver.shippingAddress = obj;
        return shippingAddressSaver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShippingAddressSaver shippingAddressSaver = (ShippingAddressSaver) create((Continuation) obj2, (ShopifyShippingAddress) obj);
        UnitValue unitValue = UnitValue.INSTANCE;
        shippingAddressSaver.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in on resumption is rethrown before the address is applied.
        Failures.throwOnFailure(obj);
        ShopifyShippingAddress shopifyShippingAddress = (ShopifyShippingAddress) this.shippingAddress;
        ShopifySubDetailsViewModel shopifySubDetailsViewModel = this.viewModel;
        ShopifySubDetailsViewModel.applyShippingAddress(shopifySubDetailsViewModel, shopifyShippingAddress);
        return UnitValue.INSTANCE;
    }
}
