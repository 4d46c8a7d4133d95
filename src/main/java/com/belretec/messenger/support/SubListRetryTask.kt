/*
 * Waits ten seconds, advances the page index and reloads subscriptions only while the index stays
 * below three.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.mainlist.SubListViewModel
import kotlinx.coroutines.delay

internal suspend fun SubListViewModel.retrySubscriptionLoad() {
    delay(10_000)
    pageIndex++
    if (pageIndex < 3) {
        loadSubscriptions()
    }
}
