/*
 * Wraps a ShopifySubscriptionObject as a SerializableBase value; the constructor rejects null with
 * a NullPointerException before storing it.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifySubscriptionObject;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionData extends SerializableBase {
    public final ShopifySubscriptionObject data;

    public SubscriptionData(ShopifySubscriptionObject shopifySubscriptionObject) {
        Intrinsics.checkNotNullParameter(shopifySubscriptionObject, "data");
        this.data = shopifySubscriptionObject;
    }
}
