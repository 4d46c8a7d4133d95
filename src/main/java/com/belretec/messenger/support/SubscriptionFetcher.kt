/*
 * Requests the next subscription and wraps the outcome: a successful response becomes Success, and
 * a non-successful one becomes FailureResult with the message ErrorMapper derives from that
 * response.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifySubscriptionObject

object SubscriptionFetcher {
    suspend fun fetchSubscription(
        repository: ShopifySubDetailsRepository
    ): ResultBase<BridgeSubscriptionsObject?> {
        // Every Throwable, including network and parsing failures, is turned into
        // FailureResult, so callers never receive an exception.
        return try {
            val response = repository.service.getNextSubscription()
            if (response.isSuccessful) {
                Success(
                    response.body().let {
                        BridgeSubscriptionsObject.NewSubscriptionObject(
                            it as? ShopifySubscriptionObject ?: return@let null
                        )
                    }
                )
            } else {
                FailureResult(ErrorMapper.getErrorMessage(response))
            }
        } catch (e: Throwable) {
            FailureResult(ErrorMapper.fromThrowable(e))
        }
    }
}
