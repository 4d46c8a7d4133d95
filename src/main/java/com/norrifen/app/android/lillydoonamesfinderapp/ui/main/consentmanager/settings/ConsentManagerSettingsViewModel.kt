/*
 * Holds consentGiven, a state flow that starts true only when both functional and performance
 * consents are stored. The settings fragment collects it to drive its master switch and reassigns
 * it after each save. contentRepository is taken but never kept.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.consentmanager.settings

import androidx.lifecycle.ViewModel
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.hasFunctionalCookiesConsent
import com.belretec.messenger.support.hasPerformanceCookiesConsent
import com.belretec.messenger.support.ConsentManager
import kotlinx.coroutines.flow.MutableStateFlow

class ConsentManagerSettingsViewModel(
    contentRepository: NotificationRepository,
    val consentManager: ConsentManager,
) : ViewModel() {
    val consentGiven = MutableStateFlow<Boolean>(false)

    init {
        consentGiven.value = hasFunctionalCookiesConsent() && hasPerformanceCookiesConsent()
    }

}
