/*
 * Suspends for one second, then passes the held model to BBFilterViewModel.fetchAvailableProfiles.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.filter.BBFilterViewModel
import kotlinx.coroutines.delay

class BBFilterDelayedLoader(private val model: BBFilterViewModel) {
    suspend fun run() {
        delay(1_000)
        BBFilterViewModel.fetchAvailableProfiles(model)
    }
}
