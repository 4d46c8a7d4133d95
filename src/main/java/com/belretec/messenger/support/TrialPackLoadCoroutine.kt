/*
 * Collects the activity view model's events into TrialPackStateHandler. The Nothing return type
 * means invoke never returns normally; it ends only by cancellation or exception.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.trialpack.ShopifyConfiguratorTrialPackActivity

class TrialPackLoadCoroutine(
    private val activity: ShopifyConfiguratorTrialPackActivity
) {
    suspend fun invoke(): Nothing {
        activity.viewModel.events.collect(TrialPackStateHandler(activity, 3))
    }
}
