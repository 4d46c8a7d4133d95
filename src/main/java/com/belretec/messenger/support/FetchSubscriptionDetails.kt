/*
 * Loads the subscription for `selectedId` and emits loading true before the request and false
 * after it. On success it publishes the details and refreshes by the address id, and on failure or
 * an exception it emits an error event.
 */
package com.belretec.messenger.support

import androidx.lifecycle.viewModelScope
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.details.ShopifySubDetailsViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionDetailsObject
import kotlinx.coroutines.launch

suspend fun ShopifySubDetailsViewModel.fetchSubscriptionDetails() {
    loadingEvents.emit(OneShot(true))
    try {
        val response = shopifyConfiguratorRepository.api.getShopifySub(selectedId)
        if (response.raw().isSuccessful) {
            response.body()?.let {
                // This runs in its own coroutine, so the lines below do not wait for it.
                viewModelScope.launch { updateEditableSub(it) }
                subscriptionDetails.value = null
                subscriptionDetails.value = BridgeSubscriptionDetailsObject.NewSubscriptionObject(it)
                it.address_id?.let {
                    refreshSubscription(it)
                }

            }

        } else {
            errorEvents.emit(OneShot(response.error()))
        }
    } catch (e: Throwable) {
        errorEvents.emit(OneShot(Wrapper(e).error))
    }
    loadingEvents.emit(OneShot(false))
}
