/*
 * Passes three view-model-bound tasks to concurrentRetry and, once it returns, posts
 * OneShot(false) on the view model's event channel; if it throws, nothing is posted.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.details.ShopifySubDetailsViewModel

class SubDetailsLoader(private val viewModel: ShopifySubDetailsViewModel, private val name: String) {
    suspend fun run() {
        concurrentRetry(
            ShopifySubDetailsAddressLoader(viewModel, name, null),
            ShippingAddressSaver(viewModel, null),
            ShopifySubDetailsLambda(viewModel, 3)
        )
        viewModel.eventChannel.post(OneShot(false))
    }
}
