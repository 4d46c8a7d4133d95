package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.details.ShopifySubDetailsViewModel

/**
 * Returns the api result as is; errors from getPaymentMethod reach the caller.
 */
internal suspend fun ShopifySubDetailsViewModel.fetchPaymentMethod(id: String) =
    shopifyConfiguratorRepository.api.getPaymentMethod(id)
