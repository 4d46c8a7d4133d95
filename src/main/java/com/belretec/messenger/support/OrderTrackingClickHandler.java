/*
 * Handles a tap on order tracking in the subscription details screen by logging an analytics event
 * with the subscription id and then opening tracking for the subscription data held by the view
 * model. Nothing is opened while that data is null, and the route taken depends on which fragment
 * hosts the details screen.
 */
package com.belretec.messenger.support;

import android.os.Bundle;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.ModularScreenHolderActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionDetailsObject;

import java.util.LinkedHashMap;

public final class OrderTrackingClickHandler extends LambdaBase implements NoArgFunction {
    public final SubscriptionDetailsFragment fragment;

    public OrderTrackingClickHandler(SubscriptionDetailsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        SubscriptionDetailsFragment fragment = this.fragment;
        String subscriptionId = fragment.getViewModel().subscriptionId;
        // The event is tracked before the null check, so a tap is logged even when no subscription
        // data has loaded.
        LinkedHashMap params = AnalyticsTracker.getUserParams();
        params.put("subscription_id", subscriptionId);
        AnalyticsTracker.trackEvent("order_tracking_tapped", null, params);
        BridgeSubscriptionDetailsObject.NewSubscriptionObject subscription =
                (BridgeSubscriptionDetailsObject.NewSubscriptionObject) fragment.getViewModel().subscriptionData.k();
        if (subscription != null) {
            // Under a SubListFragment parent, the activity starts a ModularScreen for the
            // subscription. Elsewhere, a TrackingFragment receives the subscription under the
            // "data" key and is added through the child fragment manager.
            if (fragment.parentFragment instanceof SubListFragment) {
                BaseNavigationActivity activity = (BaseNavigationActivity) fragment.requireActivity();
                ModularScreen screen = new ModularScreen(subscription);
                activity.startModularScreen(screen, null);
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", subscription);
                AppFragment trackingFragment = new TrackingFragment();
                trackingFragment.setArguments(bundle);
                androidx.fragment.app.a fragmentManager = fragment.getChildFragmentManager();
                BackStackTransaction transaction = new BackStackTransaction(fragmentManager);
                // The container id follows the hosting activity: modular_fragmentContainer inside
                // a ModularScreenHolderActivity and container_sub_list_holder otherwise. The back
                // stack entry is named after TrackingFragment's simple class name.
                transaction.addOperation(fragment.getActivity() instanceof ModularScreenHolderActivity ? R.id.modular_fragmentContainer
                        : R.id.container_sub_list_holder, trackingFragment, trackingFragment.tag, 1);
                transaction.addToBackStack(ClassReflection.factory.getKotlinClass(TrackingFragment.class).getSimpleName());
                transaction.commit(false);
            }
        }

        return UnitResult.INSTANCE;
    }
}
