package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.consentmanager

import androidx.lifecycle.ViewModel
import com.belretec.messenger.support.ConsentManager

/**
 * Only carries the injected ConsentManager and holds no state of its own.
 */
class ConsentManagerViewModel (
    val consentManager: ConsentManager,
) : ViewModel()
