/*
 * Collects the view model's deliveryDate flow and redraws the activity's date picker from each
 * emitted value.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.trialpack.ShopifyConfiguratorTrialPackActivity
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.observeTrialPack(holder: ShopifyConfiguratorTrialPackActivity) {
    val viewModel = holder.viewModel
    // collect suspends here until deliveryDate completes or the calling coroutine is cancelled.
    viewModel.deliveryDate.collect { dates -> holder.drawDatePicker(dates) }
}
