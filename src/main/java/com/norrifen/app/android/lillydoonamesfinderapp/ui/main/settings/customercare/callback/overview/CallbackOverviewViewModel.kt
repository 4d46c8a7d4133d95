package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.customercare.callback.overview

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository

/**
 * Holds loading and error flags for the callback overview screen, both plain Boolean values.
 */
class CallbackOverviewViewModel(
    private val contentRepository: NotificationRepository
) : BaseViewModel() {

    val loadingLiveData = MutableLoadingState<Boolean>()
    val errorLiveData = MutableLoadingState<Boolean>()

}
