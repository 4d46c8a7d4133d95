/*
 * A suspend lambda that builds the multipart form only when invoked. It sends the form with
 * addressId through the repository API's editAddress and returns that call's result.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.details.ShopifySubDetailsViewModel
import okhttp3.MultipartBody

class ShopifyEditAddressLambda(
    val viewModel: ShopifySubDetailsViewModel,
    val addressId: String,
    val formBuilder: MultipartBody.Builder
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return viewModel.shopifyConfiguratorRepository.api.editAddress(addressId, formBuilder.build())
    }
}
