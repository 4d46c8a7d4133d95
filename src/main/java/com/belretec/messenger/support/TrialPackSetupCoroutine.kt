/*
 * Sets up the trial pack screen: it runs the view model's initializer and then starts the login
 * activity through the activity's navigation launcher.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.trialpack.ConfiguratorShopifyTrialPackViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.trialpack.ShopifyConfiguratorTrialPackActivity

class TrialPackSetupCoroutine(private val activity: ShopifyConfiguratorTrialPackActivity) {
    suspend fun run() {
        val model: ConfiguratorShopifyTrialPackViewModel = activity.viewModel
        model.initializer.initialize()
        // Runs only after initialize returns, so a throw from initialize stops login from
        // starting.
        BaseNavigationActivity.startLoginActivity(
            activity,
            6,
            activity.navigationLauncher,
            2
        )
    }
}
