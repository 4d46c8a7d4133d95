/*
 * Fetches the additional products for the view model's country and reports the outcome back to
 * that view model. On a successful response the body is stored and the product list is rebuilt. An
 * unsuccessful response, or any thrown error, is posted to errorsEvent.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.edit.additionalproducts.EditAdditionalProductsShopifyViewModel
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

suspend fun CoroutineScope.loadAdditionalProducts(viewModel: EditAdditionalProductsShopifyViewModel) {
    val channel4 = viewModel.errorsEvent
    val channel5 = viewModel.loadingEvent
    try {
        // Locale.ROOT keeps the code independent of the device locale, so "DE" always becomes
        // "de".
        val countryCode = viewModel.country.code.lowercase(Locale.ROOT)
        val response2 = viewModel.shopifyConfiguratorRepository.api.getAvailableAdditionalProducts(countryCode)
        if (response2.isSuccessful) {
            viewModel.additionalProducts.value = response2.body()
            EditAdditionalProductsShopifyViewModel.buildProductList(viewModel)
        } else {
            channel4.updateValue(OneShot(ErrorParser.parseError(response2)))
        }
    } catch (error: Throwable) {
        error.printStackTrace()
        channel4.updateValue(OneShot(ErrorMapper.fromThrowable(error)))
    } finally {
        // Runs on success, on failure and on cancellation, so the loading indicator is always
        // cleared.
        channel5.updateValue(Event(false))
    }
}
