package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.customercare.callback.request

import android.net.Uri
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository

class RequestCallbackViewModel(
    private val contentRepository: NotificationRepository
) : BaseViewModel() {

    val loadingLiveData = MutableLoadingState<Boolean>()
    val errorLiveData = MutableLoadingState<Boolean>()
    val validationErrorLiveData = MutableLoadingState<Boolean>()

    /**
     * Form input for a callback request. Each nullable selection stays null until the user picks
     * one, and data protection starts as not given.
     */
    var comment: String = ""
    val attachments = ArrayList<Uri>()
    var selectedDay: Int? = null
    var selectedSlot: Int? = null
    var selectedHour: Int? = null
    var selectedPhoneNumber: String? = null
    var isDataProtectionGiven: Boolean = false
    var submitRetryCount = 0
    var submitSystemTime: Long? = null

}
