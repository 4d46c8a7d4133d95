package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.edit.sizes.EditSizeDataShopifyViewModel
import java.util.Locale
import okhttp3.MultipartBody

/**
 * The loading flag is set before the request and cleared in finally. Every Throwable is caught, so
 * the subscription is loaded again after both success and failure (as the add-on save does).
 */
suspend fun EditSizeDataShopifyViewModel.submitShopifySizes() {

    val loading = loadingArea

    loading.updateValue(Event(true))
    val multipart = MultipartBody.Builder().apply {
        setType(MultipartBody.FORM)
    }
    // One form entry per variant, with the number of its selected items as quantity
    val requestBodies = selectedProducts.values
        .flatMap { values ->
            values.groupBy { it.designId }.map { (productId, items) ->
                productId to items.size.toString()
            }
        }


    // Indices run 0..n-1 over the flattened list, with no gaps.
    requestBodies.forEachIndexed{ index, (productId, quantity) ->
        multipart.addFormDataPart("subscription_items[$index][variant_id]", productId)
        multipart.addFormDataPart("subscription_items[$index][quantity]", quantity)
    }

    try {
        val repository = shopifyRepository
        val code = country.code
        // Without a subscription, an empty id is sent.
        val subscriptionId = subscription?.id ?: ""
        val body = multipart.build()
        // Locale.ROOT keeps lowercasing independent of the device locale.
        val response = repository.api.updateShopifyMainProducts(code.lowercase(Locale.ROOT), subscriptionId, body)
        if (response.isSuccessful) {
            productsUpdated.emit(Unit)
        } else {
            errorLiveData.updateValue(Event(ErrorParser.parseError(response)))
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        errorLiveData.updateValue(Event(ThrowableWrapper(e).error))
    } finally {
        loading.updateValue(Event(false))
    }

    subscriptionsRepository.getSubscriptions()
}
