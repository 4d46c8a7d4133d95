/*
 * Collects the view model's errors flow and passes each item through a CollectorAdapter to a
 * TrialPackStateHandler for the activity.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.trialpack.ShopifyConfiguratorTrialPackActivity
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.isTrialPackLock(activity: ShopifyConfiguratorTrialPackActivity) {
    activity.viewModel.errors.collect(CollectorAdapter(TrialPackStateHandler(activity, 8), 5))
}
