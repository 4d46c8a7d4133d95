/*
 * Zero-argument callback that reads the selected subscription from the fragment's details view
 * model. If that selection has a sub item, it asks the host activity to show a one-element
 * subscription list built from that item. Otherwise it does nothing and still returns Unit.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionDetailsObject;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifySubscriptionObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionPostAction extends Lambda implements Function0
{
    public final SubscriptionDetailsFragment viewModel;
    
    public SubscriptionPostAction(final SubscriptionDetailsFragment viewModel) {
        // Arity 0 matches the Function0 contract of invoke.
        super(0);
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object invoke() {
        final SubscriptionDetailsFragment viewModel = this.viewModel;
        // The cast assumes any selected value is a new-subscription object; another non-null
        // subtype throws ClassCastException, while null just ends the call.
        final BridgeSubscriptionDetailsObject.NewSubscriptionObject newSubscriptionObject = (BridgeSubscriptionDetailsObject.NewSubscriptionObject)viewModel.getDetailsViewModel().selectedSubscription.getValue();
        if (newSubscriptionObject != null) {
            final ShopifySubscriptionObject subItem = newSubscriptionObject.getSubItem();
            // A selection without a sub item shows nothing, so no empty list is ever passed to the
            // activity.
            if (subItem != null) {
                ((BaseNavigationActivity)viewModel.requireHostActivity()).showSubscriptions(ListUtils.listOf(new BridgeSubscriptionsObject[] { new BridgeSubscriptionsObject.NewSubscriptionObject(subItem, false, 2, null) }));
            }
        }
        // Returns Unit either way, so callers get no signal about whether the list was shown.
        return Unit.INSTANCE;
    }
}
