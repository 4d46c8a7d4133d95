/*
 * Delegates consent loading to the consent manager held by the view model.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.consentmanager.ConsentManagerViewModel

internal suspend fun ConsentManagerViewModel.loadConsent() {
        consentManager.load()
}
