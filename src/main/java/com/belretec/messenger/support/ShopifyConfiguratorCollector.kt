/*
 * Suspending block that collects the activity view model's stateFlow, passing every emitted value
 * to a ConfiguratorUpdater bound to the activity; it stays suspended until collection ends or the
 * coroutine is cancelled.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ShopifyConfiguratorActivity
import kotlinx.coroutines.CoroutineScope

class ShopifyConfiguratorCollector(private val activity: ShopifyConfiguratorActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val stateFlow = activity.viewModel.stateFlow
        val configuratorUpdater = ConfiguratorUpdater(activity, 11)
        stateFlow.collect(configuratorUpdater)
    }
}
