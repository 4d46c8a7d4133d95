/*
 * Suspension state for SubscriptionWidgetWorkerManager.doWork. savedManager keeps the manager
 * across a suspension. On resumption, invokeSuspend records the value, sets the sign bit of state
 * and calls doWork again with this continuation.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.ui.widgets.subscription.SubscriptionWidgetWorkerManager;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubscriptionWidgetContinuation extends ContinuationImpl {
    public SubscriptionWidgetWorkerManager savedManager;
    public Object result;
    public int state;
    public final SubscriptionWidgetWorkerManager delegate;

    public SubscriptionWidgetContinuation(final SubscriptionWidgetWorkerManager delegate, final ContinuationImpl continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.delegate.doWork(this);
    }
}
