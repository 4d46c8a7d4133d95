/*
 * Builds the captured multipart body and passes it to switchStore on the view model's content
 * repository store, returning whatever that call returns.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.trialpack.ConfiguratorShopifyTrialPackViewModel
import okhttp3.MultipartBody

class ShopifyTrialSwitchStore(
    private val viewModel: ConfiguratorShopifyTrialPackViewModel,
    private val builder: MultipartBody.Builder,
) {
    suspend operator fun invoke() =
        viewModel.contentRepository.store
            .switchStore(builder.build())
}
