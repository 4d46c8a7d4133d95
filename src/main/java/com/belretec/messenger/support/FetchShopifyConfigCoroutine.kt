/*
 * Loads the Shopify sub-configuration for the selected country code in lower case, publishes the
 * body, then refreshes prices, main products, intervals and cart lines in that order. An
 * unsuccessful response or any thrown error becomes an error event, and the loading flag is
 * cleared in every case.
 */
package com.belretec.messenger.support

import com.belretec.messenger.support.ErrorMessage
import com.belretec.messenger.support.ErrorParser
import com.belretec.messenger.support.ErrorResult
import com.belretec.messenger.support.Event
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ConfiguratorShopifyViewModel

suspend fun ConfiguratorShopifyViewModel.fetchShopifyConfig() {
    try {
        // The !! throws if no country is selected, and that exception is reported like any other
        // failure.
        val response = shopifyConfiguratorRepository.api.getShopifySubConf(
            selectedCountry.value!!.code.lowercase()
        )

        if (response.isSuccessful) {
            configuratorData.postValue(response.body())
            recalculatePrices()
            refreshMainProducts()
            refreshIntervals()
            refreshCartLines()
        } else {
            navigationEvents.c(Event(ErrorParser.parse(response)))
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        navigationEvents.c(Event(ErrorResult(e).error as ErrorMessage))
    } finally {
        isLoading.c(Event(false))
    }
}
