package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.consentmanager.settings

import androidx.lifecycle.ViewModel
import com.belretec.messenger.support.Xw
import com.belretec.messenger.support.bO1
import com.belretec.messenger.support.vv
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
        consentGiven.value = bO1.b() && bO1.c()
    }

}
