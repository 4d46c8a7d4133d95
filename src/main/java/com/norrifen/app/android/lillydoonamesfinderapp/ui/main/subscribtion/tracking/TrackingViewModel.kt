/*
 * Holds the subscription tracking screen's state: the subscription details once a caller sets
 * them, a loading state for the tracking response, and a second one carrying errors wrapped in
 * Event. The repository and BaseViewModel's disposables are also republished under the names the
 * screen reads.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.tracking

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.TrackingInfoResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionDetailsObject

class TrackingViewModel(
    val contentRepository: NotificationRepository
) : BaseViewModel() {

    internal var subscriptionDetails: BridgeSubscriptionDetailsObject? = null
    internal val pendingEvents = MutableLoadingState<Event<Throwable>>()
    internal val trackingState = MutableLoadingState<TrackingInfoResponse>()

    // The screen reaches the tracking call and the Rx subscriptions under these names.
    val trackingRepository get() = contentRepository
    val compositeDisposable get() = disposables

}
