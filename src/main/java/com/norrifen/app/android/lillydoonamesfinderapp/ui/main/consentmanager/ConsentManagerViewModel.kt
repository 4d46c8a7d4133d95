package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.consentmanager

import androidx.lifecycle.ViewModel
import com.belretec.messenger.support.ConsentManager as vv

/**
 * Only carries the injected vv and holds no state of its own.
 */
class ConsentManagerViewModel (
    val consentManager: vv,
) : ViewModel()
