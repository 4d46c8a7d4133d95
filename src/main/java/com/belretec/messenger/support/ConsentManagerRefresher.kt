/*
 * Lets a caller re-apply consent, from a coroutine, through the consent manager held by the
 * settings view model.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.consentmanager.settings.ConsentManagerSettingsViewModel

internal class ConsentManagerRefresher(
    private val viewModel: ConsentManagerSettingsViewModel,
) {
    suspend fun refresh() {
        viewModel.consentManager.applyConsent()
    }
}
