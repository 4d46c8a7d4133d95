/*
 * Runs RefreshDataLambda on the view model's IO dispatcher and suspends until it finishes.
 */
package com.belretec.messenger.support

import kotlinx.coroutines.withContext

internal suspend fun SettingsViewModel.refreshData() {
    withContext(this.dispatchers.io, RefreshDataLambda(this, null))
}
