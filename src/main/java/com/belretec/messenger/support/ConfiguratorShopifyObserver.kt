/*
 * Emits one Unit on the view model's errorEvents, suspending until that emit call returns.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ConfiguratorShopifyViewModel

class ConfiguratorShopifyObserver(
    private val viewModel: ConfiguratorShopifyViewModel
) {
    suspend fun run() {
        viewModel.errorEvents.emit(Unit)
    }
}
