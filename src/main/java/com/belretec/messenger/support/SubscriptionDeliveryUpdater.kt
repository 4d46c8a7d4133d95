/*
 * Sends a new delivery date for a subscription to the configurator API as a built multipart body.
 * The subscription must be a NewSubscriptionObject with a non-null id, or the cast or the !!
 * throws.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.subdetails.postpone.PostponeSubscriptionDialogViewModel

import okhttp3.MultipartBody

suspend fun PostponeSubscriptionDialogViewModel.updateSubscriptionDelivery(
    subscription: BridgeSubscriptionsObject, builderNewDeliveryDate: MultipartBody.Builder
): Any? {
    return shopifyConfiguratorRepository.api.updateDelivery(
        (subscription as BridgeSubscriptionsObject.NewSubscriptionObject).id!!,
        builderNewDeliveryDate.build()
    )
}
