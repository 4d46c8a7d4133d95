/*
 * Collects subscriptionDetails from the fragment's ShopifySubDetailsViewModel and passes each
 * value through a CollectorAdapter with value 5, which wraps a SubscriptionDetailsCollector for
 * the given binding and this fragment.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.details.ShopifySubDetailsViewModel

internal data object ShopifySubDetailsCollector2 {

    internal suspend fun SubscriptionDetailsFragment.shopifySubDetailsCollector2(
        source: ConfigScreenBinding,
    ) {
        val model: ShopifySubDetailsViewModel = getViewModel()
        model
            .subscriptionDetails
            .collect(CollectorAdapter(SubscriptionDetailsCollector(source, this), 5))

    }


}
