/*
 * Holds a Shopify subscription object together with a country ISO code. Both are null-checked at
 * construction, so a null for either throws before any field is set.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifySubscriptionObject;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionConfig extends SerializableBase {
    public final ShopifySubscriptionObject data;
    public final String countryIso;

    public SubscriptionConfig(ShopifySubscriptionObject shopifySubscriptionObject, String str) {
        super();
        Intrinsics.checkNotNullParameter(shopifySubscriptionObject, "data");
        Intrinsics.checkNotNullParameter(str, "countryISO");
        this.data = shopifySubscriptionObject;
        this.countryIso = str;
    }
}
