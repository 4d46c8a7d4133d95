/*
 * Holds the partner deals screen's state: the last loaded deals and a one-shot error holder, both
 * written from outside this class.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.partnerdeals

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.OneShot
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * ViewModel for Partner Deals.
 */
@HiltViewModel
class PartnerDealsViewModel @Inject constructor(
    val contentRepository: NotificationRepository
) : BaseViewModel() {

    /**
     * Null means nothing has been loaded yet; the value type is left open as Any?.
     */
    val dealsState = MutableStateFlow<Any?>(null)

    /** A failed load's error, shown once (PartnerDealsLoader sets it). */
    val errorEvent = MutableLoadingState<OneShot>()
}
