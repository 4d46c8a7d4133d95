/*
 * Forwards a payment method id to the repository API and returns whatever that suspend call
 * returns.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.details.ShopifySubDetailsViewModel

internal suspend fun ShopifySubDetailsViewModel.updatePaymentMethod(paymentMethodId: String) =
    shopifyConfiguratorRepository.api.updatePaymentMethod(paymentMethodId)
