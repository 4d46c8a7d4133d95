package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.trialpack.ConfiguratorShopifyTrialPackViewModel
import okhttp3.MultipartBody

/**
 * Sends the chosen store for the configurator shopify trial pack as a multipart form and
 * resets the loading state once the request has finished.
 */
internal suspend fun uploadTrialPackStore(viewModel: ConfiguratorShopifyTrialPackViewModel, store: String) {
    val loading = viewModel.loading
    val form = loading.newMultipartBuilder(OneShot(true))
        .setType(MultipartBody.FORM)
        .addFormDataPart("store", store)

    executeApiCall(
        ShopifyTrialSwitchStore(viewModel, form, null),
        ShopifyTrialPackUserCoroutine(viewModel, null),
        LambdaDispatch(23, viewModel)
    )

    // Runs only after executeApiCall returns, so the loading flag stays set for the whole request.
    loading.post(OneShot(false))
}
