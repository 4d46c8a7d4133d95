/*
 * Collects the activity's view-model state into a ConfiguratorUpdater built with the activity and
 * 0; invoke suspends for as long as that collection runs.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ShopifyConfiguratorActivity
import kotlinx.coroutines.CoroutineScope

class ShopifyConfiguratorCollector2(
    private val activity: ShopifyConfiguratorActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.state.collect(ConfiguratorUpdater(activity, 0))
    }
}
