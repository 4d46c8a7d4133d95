/*
 * Asks the API to ship a subscription now and brackets the request with loading events.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.shipnow.ShipNowDialogViewModel

suspend fun ShipNowDialogViewModel.shipNowSuspendLambda(bridgeSubscriptionsObject: BridgeSubscriptionsObject) {
    val error = this.error
    val loading = this.loading
    loading.c(Event(true))
    try {
        // Only NewSubscriptionObject sends a request; any other object emits neither success nor
        // error.
        val call = if (bridgeSubscriptionsObject is BridgeSubscriptionsObject.NewSubscriptionObject) {
            this.repository.api.shipNow(bridgeSubscriptionsObject.id)
        } else {
            null
        }
        if (call != null) {
            if (call.raw.isSuccessful) {
                this.shipNowSucceeded.post(true)
            } else {
                error.c(Event(ErrorParser.parse(call)))
            }
        }
    } catch (e: Throwable) {
        // Any thrown failure becomes an AppError event.
        error.c(Event(FailureWrapper(e).error as AppError))
    }
    // Reached after both success and a caught failure, so the loading indicator is cleared.
    loading.c(Event(false))
}
