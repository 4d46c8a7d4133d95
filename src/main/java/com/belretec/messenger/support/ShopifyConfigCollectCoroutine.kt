/*
 * Collects configuration state, skips null values, and passes each config with this activity to
 * the updateActivity of every registered collector.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ShopifyConfiguratorActivity

suspend fun ShopifyConfiguratorActivity.collectShopifyConfig() {
    viewModel.configState.collect { config ->
        if (config != null)
            configCollectors.forEach { collector -> collector.updateActivity(this, config) }
    }
}
