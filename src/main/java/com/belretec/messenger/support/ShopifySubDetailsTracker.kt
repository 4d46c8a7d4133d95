/*
 * Pushes the given tracking summary into trackingSummaryState; this function suspends only for as
 * long as that emit call does.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.details.ShopifySubDetailsViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.TrackingSummary

internal suspend fun ShopifySubDetailsViewModel.trackSubDetails(
    trackingSummary: TrackingSummary,
) {
    trackingSummaryState.emit(trackingSummary)
}
