package com.belretec.messenger.support;

import android.view.View;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GameNameResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.partnerdeals.PartnerDeal;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject;

/**
 * Written: the click listener that the lists' rows share, picking its job by kind (first, kind,
 * second as the rows pass them). Only the kinds of the lists in the build are here; the others come
 * with their lists.
 * 28: a ship-now row's radio button (first: the row's subscription, second: ShipNowAdapter) makes
 * that subscription the chosen one and rebinds the rows, so only its button stays checked.
 * 16: a partner deal's card (first: PartnerDealAdapter, second: the row's deal) hands the deal to the
 * adapter's click listener.
 * 10: a name card's info button in the names game (first: the SwipeFragment, second: the card's name)
 * opens that name's details (BaseNavigationActivity.openNameDetail), as a match's row does.
 * 11: the names game's ad card button (first: the card's GameNameViewHolder, second: its
 * GameNameResponse) is tracked and hands the card's action to the hosting BaseNavigationActivity's
 * handleActionAds, as the baby buddies' ad card does.
 */
public final class ListRowClickListener implements View.OnClickListener {
    public final Object first;
    public final int kind;
    public final Object second;

    public ListRowClickListener(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 28: {
                ShipNowAdapter adapter = (ShipNowAdapter) this.second;
                adapter.selectedSubscription = (BridgeSubscriptionsObject) this.first;
                adapter.notifyDataSetChanged();
                break;
            }
            case 16:
                ((PartnerDealAdapter) this.first).clickListener.invoke((PartnerDeal) this.second);
                break;
            case 10: {
                Integer nameId = ((GameNameResponse) this.second).getId();
                if (nameId != null) {
                    ((BaseNavigationActivity) ((SwipeFragment) this.first).requireActivity()).openNameDetail(nameId);
                }
                break;
            }
            case 11: {
                EventTracker.trackEvent("NAME_FINDER_USER_ACTIVATION_BUTTON_TAP", "9tc2ui", EventTracker.getUserParams());
                GameNameResponse response = (GameNameResponse) this.second;
                Object host = ContextUnwrapper.unwrap(((GameNameViewHolder) this.first).itemView.getContext());
                if (response.getAction() != null && host instanceof BaseNavigationActivity) {
                    ((BaseNavigationActivity) host).handleActionAds(response.getAction());
                }
                break;
            }
            default:
                break;
        }
    }
}
