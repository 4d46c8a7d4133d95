package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.trialpack.ConfiguratorShopifyTrialPackViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.trialpack.ShopifyConfiguratorTrialPackActivity

/**
 * Collects the view model's display items; the collection is not expected to end.
 */
suspend fun ShopifyConfiguratorTrialPackActivity.shopifyTrialPackSuspendLambda() {
    val viewModel: ConfiguratorShopifyTrialPackViewModel = getViewModel()
    viewModel.displayItems.collect(StateCollector(this, 6))
    // collect returns only if the flow completes, and that case is reported by throwing.
    throw FlowEndedException(6)
}
