/*
 * Coroutine block that opens the rewards screen from a subscription-details fragment and logs the
 * tap. invoke builds a fresh copy bound to the given continuation and runs its body at once with
 * Unit, and the body never suspends, so the whole action completes inside that call.
 */
package com.belretec.messenger.support;

import android.content.Intent;

import com.norrifen.app.android.lillydoonamesfinderapp.activities.FragmentHolderActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RewardsShopLauncher extends SuspendBlock implements Function2 {
    public final SubscriptionDetailsFragment fragment;

    public RewardsShopLauncher(SubscriptionDetailsFragment subscriptionDetailsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = subscriptionDetailsFragment;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new RewardsShopLauncher(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        RewardsShopLauncher launcher = (RewardsShopLauncher) create((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        launcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState3 coroutineSingletons = CoroutineState3.COROUTINE_SUSPENDED;
        // A failed previous result is rethrown here before anything is started.
        ResultKt.throwOnFailure(obj);
        SubscriptionDetailsFragment subscriptionDetailsFragment = this.fragment;
        // requireActivity throws if the fragment is not attached, and the host must be a
        // BaseNavigationActivity for the cast.
        BaseNavigationActivity baseNavigationActivity = (BaseNavigationActivity) subscriptionDetailsFragment.requireActivity();
        Intent intent = new Intent(baseNavigationActivity, FragmentHolderActivity.class);
        intent.putExtra("type", 15);
        baseNavigationActivity.startActivity(intent);
        // The event is tracked only after startActivity returns, so a launch failure skips it.
        Strings.trackEvent(subscriptionDetailsFragment.updateTracker, "rewards_shop_tapped", "EVENT_TOKEN");
        return Unit.INSTANCE;
    }
}
