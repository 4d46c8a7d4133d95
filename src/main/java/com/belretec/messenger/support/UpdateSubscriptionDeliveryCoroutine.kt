/*
 * Sends a multipart form that changes the selected subscription's next charge date, then updates
 * the model. The form carries the date as yyyy-MM-dd and the current interval. A successful
 * response emits subscriptionEvents and replaces the details with a copy that holds the new
 * delivery date. An unsuccessful response or a thrown error posts the error to sharedEvents
 * wrapped in a OneShot. After the try, loadingState is set to OneShot(false).
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.details.ShopifySubDetailsViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionDetailsObject
import okhttp3.MultipartBody

class UpdateSubscriptionDeliveryCoroutine(
    private val model: ShopifySubDetailsViewModel,
    private val date: Long
) {
    suspend fun invoke() {
        val sharedEvents = model.sharedEvents
        val loadingState = model.loadingState
        val builder = BindingFactory.newMultipartBuilder(
            loadingState = loadingState,
            message = OneShot(true)
        ).setType(MultipartBody.FORM)
        builder.addFormDataPart(
            "next_charge_at",
            DateFormatter.formatWithPattern(date, false, "yyyy-MM-dd", 1)
        )
        val subscriptionDetailsObject =
            model.subscriptionDetails.value as BridgeSubscriptionDetailsObject.NewSubscriptionObject?
        builder.addFormDataPart("interval", (subscriptionDetailsObject?.interval ?: 4).toString())
        try {
            val updateDelivery = model.shopifyConfiguratorRepository.service.updateDelivery(
                subscriptionId = model.selectedId,
                requestBody = builder.build()
            )
            val response = updateDelivery.response
            // A response without a success status is parsed into an error and not thrown, so the
            // model's details stay unchanged.
            if (!response.isSuccessful) {
                sharedEvents.value = OneShot(ErrorParser.parse(updateDelivery))
            } else {
                model.subscriptionEvents.emit(Unit)
                val currentSubscription = (model.subscriptionDetails.value as BridgeSubscriptionDetailsObject.NewSubscriptionObject?)?.subItem
                val subscription = currentSubscription
                if (subscription != null) {
                    // Only the delivery date is replaced, formatted from the same date, so the
                    // screen updates without fetching the details again.
                    model.subscriptionDetails.value = BridgeSubscriptionDetailsObject.NewSubscriptionObject(
                        subscription.copy(deliveryDate = DateFormatter.formatDate(date, false, 3))
                    )
                }
                model.loadingState.value = OneShot(false)
            }
        } catch (e: Throwable) {
            sharedEvents.value = OneShot(ErrorResult(e).error as ApiError)
        }
        loadingState.value = OneShot(false)
    }
}
