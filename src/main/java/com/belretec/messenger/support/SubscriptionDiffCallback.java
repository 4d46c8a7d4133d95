package com.belretec.messenger.support;

import androidx.recyclerview.widget.DiffUtil;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Written: the subscriptions' item callback, kind 14 of DiffCallback2 (MultiTypeListAdapter's
 * subscriptionDiffCallback), which serves many lists (the chat's messages among them) and stays out
 * of the build until they build; then the ship-now list takes DiffCallback2(14) and this goes.
 * The same subscription has the same id; its row is unchanged while the object is equal.
 */
public final class SubscriptionDiffCallback extends DiffUtil.ItemCallback<BridgeSubscriptionsObject> {
    @Override
    public boolean areItemsTheSame(BridgeSubscriptionsObject oldItem, BridgeSubscriptionsObject newItem) {
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(BridgeSubscriptionsObject oldItem, BridgeSubscriptionsObject newItem) {
        return oldItem.equals(newItem);
    }
}
