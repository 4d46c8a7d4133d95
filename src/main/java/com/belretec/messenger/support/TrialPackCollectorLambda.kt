/*
 * Collects the activity view model's ready flow with a TrialPackStateHandler for the same
 * activity, so invoke suspends until that flow completes.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.trialpack.ShopifyConfiguratorTrialPackActivity

class TrialPackCollectorLambda(
    private val trialPackActivityNav: ShopifyConfiguratorTrialPackActivity
) {

    suspend operator fun invoke() {
        trialPackActivityNav.viewModel().ready.collect(TrialPackStateHandler(trialPackActivityNav))
    }
}
