/*
 * Requests trial pack items for the view model's country, sending the lowercased country code. A
 * successful response stores the items and calls mapItems. An unsuccessful response, or any
 * throwable, passes an error wrapped in OneShot to errorEvents. The finally block always posts
 * false to loadingEvents, whatever the outcome.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.trialpack.ConfiguratorShopifyTrialPackViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode

suspend fun ConfiguratorShopifyTrialPackViewModel.fetchShopifyTrialPackConfig() {
        try {
            val responseData = configuratorRepository.api.getShopifyTrialPackConf(
                (countryCode.value as CountryCode).code.lowercase()
            )
            if (responseData.response.isSuccessful()) {
                trialPackItems.value = responseData.body
                mapItems()
            } else {
                errorEvents.c(OneShot(
                responseData.error()))
            }
        } catch (it: Throwable) {
            it.printStackTrace()
            errorEvents.c(OneShot(
            CrashError(it).error as AppError))
        } finally {
            loadingEvents.c(OneShot(
            false))
        }
    }
