package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifySubscriptionObject

object SubscriptionFetcher {
    suspend fun fetchSubscription(
        repository: ShopifySubDetailsRepository
    ): NetworkState<BridgeSubscriptionsObject?> {
        // Every Throwable, including network and parsing failures, is turned into
        // NetworkState.Error, so callers never receive an exception.
        return try {
            val response = repository.service.getNextSubscription()
            if (response.response.isSuccessful) {
                NetworkState.Success(
                    response.body.let {
                        BridgeSubscriptionsObject.NewSubscriptionObject(
                            it as? ShopifySubscriptionObject ?: return@let null
                        )
                    }
                )
            } else {
                NetworkState.Error(parseApiError(response))
            }
        } catch (e: Throwable) {
            NetworkState.Error(ErrorResolver(e).error)
        }
    }
}
