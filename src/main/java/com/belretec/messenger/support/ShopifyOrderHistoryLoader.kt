/*
 * Runs the order-history request through RequestRunner with call, error and result handlers, then
 * passes ConsumableEvent(false) to loading.c.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.history.ShopifyOrderHistoryViewModel

internal suspend fun ShopifyOrderHistoryViewModel.loadOrderHistory() {
    RequestRunner.run(OrderHistoryCall(this, null), OrderHistoryErrorCall(this, null), OrderHistoryResultHandler(this, 0))
    loading.c(ConsumableEvent(false))
}
