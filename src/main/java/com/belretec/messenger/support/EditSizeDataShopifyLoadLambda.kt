/*
 * Fetches the Shopify sub-configuration for the view model's lowercased shopifyId code. On success
 * it stores the body, then refreshes the size items and applies the subscription, in that order,
 * so both read the new configuration. An unsuccessful response or any thrown error becomes a
 * one-shot error message on the screen state.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.edit.sizes.EditSizeDataShopifyViewModel

suspend fun EditSizeDataShopifyLoadLambda(
        editSizeDataShopifyViewModel: EditSizeDataShopifyViewModel
    ) {
        val _screenState = editSizeDataShopifyViewModel._screenState
        try {
            val response = editSizeDataShopifyViewModel.urlRepository.api
                .getShopifySubConf(editSizeDataShopifyViewModel.shopifyId.code.lowercase())

            if (response.isSuccessful()) {
                editSizeDataShopifyViewModel.subConfiguration.value = response.body()
                editSizeDataShopifyViewModel.refreshSizeItems()
                editSizeDataShopifyViewModel.applySubscription()
            } else {
                _screenState.value = OneShot(ErrorMapper.getErrorMessage(response))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            _screenState.value = OneShot(ErrorMapper.fromThrowable(e))
        } finally {
            // Clears the loading flag on every path, including errors.
            editSizeDataShopifyViewModel._isLoading.value = OneShot(false)
        }
    }
