/*
 * Collects the trial-pack activity's selected item, passing each value to a state handler built
 * with the activity and code 7, and suspends while collecting.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.trialpack.ShopifyConfiguratorTrialPackActivity

class TrialPackObserver(
    private val activity: ShopifyConfiguratorTrialPackActivity
) {
    suspend fun observe() {
        activity.viewModel.selectedItem.collect(
            TrialPackStateHandler(activity, 7)
        )
    }
}
