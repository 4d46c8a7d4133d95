/*
 * Awaits the view model's logout use case, then starts the login activity through the activity's
 * loginLauncher.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ShopifyConfiguratorActivity

class ShopifyConfiguratorLoader(private val activity: ShopifyConfiguratorActivity) {
    suspend fun run() {
        activity.viewModel.logoutUserUseCase()
        BaseNavigationActivity.startLoginActivity(activity, 6, activity.loginLauncher, 2)
    }
}
