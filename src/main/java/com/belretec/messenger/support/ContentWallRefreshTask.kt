/*
 * Collects every event from the view model, reloading subscription state and showing a subscribed
 * message each time.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.R

internal suspend fun SubscriptionDetailsFragment.refreshContentWall() {
    viewModel.events.collect { value ->
        viewModel.loadSubscriptionState()
        alertManager.showSimpleMessage(getString(R.string.subscribed))
    }
}
