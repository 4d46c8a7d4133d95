/*
 * Suspends while collecting the activity view model's country code flow, passing each emitted
 * value to a TrialPackStateHandler bound to that activity.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.trialpack.ShopifyConfiguratorTrialPackActivity

internal class TrialPackConfigCollector(
    private val activity: ShopifyConfiguratorTrialPackActivity
) {
    suspend fun run() {
        activity.viewModel.countryCode.collect(
            TrialPackStateHandler(
                activity,
                5
            )
        )
    }
}
