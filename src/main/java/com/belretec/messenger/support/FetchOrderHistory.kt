/*
 * Fetches order history through the view model's repository API.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.history.ShopifyOrderHistoryViewModel

suspend fun ShopifyOrderHistoryViewModel.fetchOrderHistory() =
    configuratorRepository.api.getOrderHistory()
