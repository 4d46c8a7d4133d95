/*
 * Suspend extension that calls initialize on the view model's consentManager.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.consentmanager.ConsentManagerViewModel

suspend fun ConsentManagerViewModel.runConsentManagerCoroutine() {
    consentManager.initialize()
}
