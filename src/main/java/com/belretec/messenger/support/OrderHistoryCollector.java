/*
 * Coroutine body that receives a list of orders and writes it into the view model's orderState.
 * create makes a copy that keeps the list in orders, and invoke builds that copy and runs
 * invokeSuspend on it directly. invokeSuspend rethrows a failure result before setting the value,
 * and because nothing suspends, each call finishes synchronously and returns Unit.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.history.ShopifyOrderHistoryViewModel;

import java.util.List;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class OrderHistoryCollector extends SuspendLambda implements Function2 {

    /**
     * Set only on the copies that create makes; it holds the emitted List.
     */
    public Object orders;

    public final ShopifyOrderHistoryViewModel viewModel;

    public OrderHistoryCollector(ShopifyOrderHistoryViewModel shopifyOrderHistoryViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = shopifyOrderHistoryViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        OrderHistoryCollector orderHistoryCollector = new OrderHistoryCollector(this.viewModel, continuation);
        orderHistoryCollector.orders = obj;
        return orderHistoryCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a List, because the cast here throws for anything else.
        OrderHistoryCollector orderHistoryCollector = (OrderHistoryCollector) create((Continuation) obj2, (List) obj);
        UnitValue unitValue = UnitValue.INSTANCE;
        orderHistoryCollector.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, before the state is touched.
        Failures.throwOnFailure(obj);
        this.viewModel.orderState.setValue((List) this.orders);
        return UnitValue.INSTANCE;
    }
}
