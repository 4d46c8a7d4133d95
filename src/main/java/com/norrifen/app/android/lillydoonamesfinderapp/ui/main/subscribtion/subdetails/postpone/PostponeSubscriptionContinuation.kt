/*
 * Postpones a subscription. It writes the new charge date and the interval into the caller's
 * multipart builder, hands a delivery updater and a retry condition to retry, and then ends the
 * view model's loading state.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.subdetails.postpone

import com.belretec.messenger.support.DateFormatter
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.ListAdder
import com.belretec.messenger.support.PostponeRetryCondition
import com.belretec.messenger.support.SubscriptionDeliveryUpdater
import com.belretec.messenger.support.retry
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject
import okhttp3.MultipartBody

suspend fun postponeSubscription(
    requestBuilder: MultipartBody.Builder,
    postponeDate: Long,
    subscriptionObject: BridgeSubscriptionsObject,
    viewModel: PostponeSubscriptionDialogViewModel
) {
        val date = DateFormatter.format(
                postponeDate,
                false,
                "yyyy-MM-dd",
                1
            )
        // The date comes from DateFormatter using the pattern yyyy-MM-dd.
        requestBuilder.addFormDataPart("next_charge_at", date)



        // Falls back to a 4-week interval when the subscription has none.
        val interval = (subscriptionObject as BridgeSubscriptionsObject.NewSubscriptionObject).subItem.interval ?: 4
        // The interval line casts to NewSubscriptionObject, so any other subtype throws
        // ClassCastException before this field is written.
        requestBuilder.addFormDataPart("interval", interval.toString())


        val updateDelivery = SubscriptionDeliveryUpdater(viewModel, subscriptionObject, requestBuilder, null)

        val retryPredicate = PostponeRetryCondition(viewModel, null)

        retry(
            updateDelivery,
            retryPredicate,
            ListAdder(5, viewModel)

        )
            // This line runs only if retry returns without throwing.
            viewModel.loadingEvent.c(Event(false))



    }
