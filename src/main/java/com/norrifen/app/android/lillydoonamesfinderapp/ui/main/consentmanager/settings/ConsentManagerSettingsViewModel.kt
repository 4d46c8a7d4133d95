package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.consentmanager.settings

import androidx.lifecycle.ViewModel
import com.belretec.messenger.support.NotificationRepository as Xw
import com.belretec.messenger.support.hasFunctionalCookiesConsent
import com.belretec.messenger.support.hasPerformanceCookiesConsent
import com.belretec.messenger.support.ConsentManager as vv
import kotlinx.coroutines.flow.MutableStateFlow

class ConsentManagerSettingsViewModel(
    contentRepository: Xw,
    val consentManager: vv,
) : ViewModel() {
    /**
     * Starts false, then init sets it. The settings fragment also writes it on save.
     */
    val consentGiven = MutableStateFlow<Boolean>(false)

    init {
        consentGiven.value = hasFunctionalCookiesConsent() && hasPerformanceCookiesConsent()
    }

}
