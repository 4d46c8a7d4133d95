/*
 * Holds a single partner deal's state for the details screen, with a one-shot error holder beside
 * it; no method here loads or sets either.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.partnerdeals.details

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.OneShot
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * ViewModel for Partner Deal Details.
 */
@HiltViewModel
class PartnerDealDetailsViewModel @Inject constructor(
    val contentRepository: NotificationRepository
) : BaseViewModel() {

    /**
     * Starts null, before any deal is set; typed Any? so readers must cast it.
     */
    val dealState = MutableStateFlow<Any?>(null)

    /** A failed load's error, shown once (PartnerDealDetailsFetcher sets it). */
    val errorEvents = MutableLoadingState<OneShot>()
}
