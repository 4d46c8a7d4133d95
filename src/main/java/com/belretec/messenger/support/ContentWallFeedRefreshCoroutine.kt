package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.feed.ContentWallFeedViewModel
import kotlinx.coroutines.delay

/**
 * Fetches the subscription once and publishes a successful result, then waits 30 seconds
 * and cancels the load job.
 */
internal suspend fun refreshFeedReferral(model: ContentWallFeedViewModel) {

    // Errors are printed and swallowed so that the delay and the cancel always run.
    try {
        val result = SubscriptionFetcher.fetchSubscription(model.subscriptionsRepository.subscriptionApi)

        if (result !is FailureResult) {
            // Only a Success that is not a ResultBase updates pendingReferral.
            if (result !is ResultBase && result is Success) {
                model.pendingReferral.value = result.value
            }
        }
    } catch (error: Throwable) {
        error.printStackTrace()
    }

    delay(30_000)
    // Does nothing when no load job is set.
    model.loadJob?.cancel()
}
