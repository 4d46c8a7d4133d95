/*
 * Collects the configurator view model's events flow from the activity, passing each event to a
 * ConfiguratorCollector built with that activity; invoke suspends while collection runs.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ShopifyConfiguratorActivity

import kotlinx.coroutines.CoroutineScope

class ConfiguratorObserveContinuation(
    private val activity: ShopifyConfiguratorActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val model = activity.getConfiguratorViewModel()
        model.events.collect(ConfiguratorCollector(activity, 1))
    }
}
