/*
 * Collects the fragment view model's orderState flow into an OrderHistoryCollector bound to the
 * fragment.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.history.ShopifyOrderHistoryViewModel

class OrderHistoryLoader(private val host: ShopifyOrderHistoryFragment) {
    suspend fun run() {
        val model: ShopifyOrderHistoryViewModel = host.getViewModel()
        model.orderState.collect(OrderHistoryCollector(host, 0))
    }
}
