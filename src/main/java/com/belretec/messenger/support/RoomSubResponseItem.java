/*
 * Holds one stored subscription record: a required id, a sync time and two nullable responses.
 * equals, hashCode and toString cover all four fields in the same order. Two items are therefore
 * equal exactly when their ids, sync times and both responses match, and equal items hash alike.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.SubResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifySubscriptionObject;
import kotlin.jvm.internal.Intrinsics;

public final class RoomSubResponseItem {
    public final String id;
    public final long syncTime;
    public final SubResponse subResponse;
    public final ShopifySubscriptionObject shopifySubResponse;

    public RoomSubResponseItem(String id, long j, SubResponse subResponse, ShopifySubscriptionObject shopifySubscriptionObject) {
        // Only id is checked for null; either response may be null, and the sync time is stored as
        // given.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.syncTime = j;
        this.subResponse = subResponse;
        this.shopifySubResponse = shopifySubscriptionObject;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomSubResponseItem)) {
            return false;
        }
        RoomSubResponseItem roomSubResponseItem = (RoomSubResponseItem) obj;

        if (!Intrinsics.areEqual(this.id, roomSubResponseItem.id)) {
            return false;
        }
        // Sync times are compared as raw long values, so any difference makes the items unequal.
        if (this.syncTime != roomSubResponseItem.syncTime) {
            return false;
        }
        // areEqual treats two null responses as equal and a null against a non-null response as
        // unequal.
        if (!Intrinsics.areEqual(this.subResponse, roomSubResponseItem.subResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.shopifySubResponse, roomSubResponseItem.shopifySubResponse);
    }

    @Override
    public int hashCode() {
        int outerHashCode = id.hashCode() * 31;
        long j = this.syncTime;
        // Folds the 64-bit sync time to 32 bits by XORing its high and low halves. Example:
        // syncTime 2^32 + 1 has halves 1 and 1, which gives 0.
        int combined = outerHashCode + ((int) (j ^ (j >>> 32)));
        SubResponse subResponse = this.subResponse;
        // A null response contributes 0, and the full result is ((idHash*31 + time)*31 + sub)*31 +
        // shopify, with int overflow wrapping around.
        int hashCode = (combined * 31 + (subResponse == null ? 0 : subResponse.hashCode())) * 31;
        ShopifySubscriptionObject shopifySubResponse = this.shopifySubResponse;
        return hashCode + (shopifySubResponse != null ? shopifySubResponse.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Null responses print as null, e.g. RoomSubResponseItem(id=a, syncTime=5,
        // subResponse=null, shopifySubResponse=null).
        StringBuilder outerHashCode = new StringBuilder();
        outerHashCode.append("RoomSubResponseItem(id=");
        outerHashCode.append(id);
        outerHashCode.append(", syncTime=");
        outerHashCode.append(syncTime);
        outerHashCode.append(", subResponse=");
        outerHashCode.append(subResponse);
        outerHashCode.append(", shopifySubResponse=");
        outerHashCode.append(shopifySubResponse);
        outerHashCode.append(")");
        return outerHashCode.toString();
    }
}
