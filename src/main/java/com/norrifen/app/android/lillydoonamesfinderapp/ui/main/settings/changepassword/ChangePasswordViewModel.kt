package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.changepassword

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository

/**
 * Exposes loading and error flags for the change-password screen, both holding plain Boolean
 * values.
 */
class ChangePasswordViewModel(
    private val contentRepository: NotificationRepository
) : BaseViewModel() {

    val loadingLiveData = MutableLoadingState<Boolean>()
    val errorLiveData = MutableLoadingState<Boolean>()
}
