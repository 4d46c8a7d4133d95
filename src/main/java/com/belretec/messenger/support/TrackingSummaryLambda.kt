/*
 * Invoking it requests the tracking summary for the stored order id directly from the configurator
 * repository's service and returns that call's result unchanged.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.details.ShopifySubDetailsViewModel

class TrackingSummaryLambda(
    private val subDetailsViewModelNav: ShopifySubDetailsViewModel,
    private val orderId: String
) {

    suspend operator fun invoke() =
        subDetailsViewModelNav.shopifyConfiguratorRepository.service.trackingSummary(
            orderId
        )
}
