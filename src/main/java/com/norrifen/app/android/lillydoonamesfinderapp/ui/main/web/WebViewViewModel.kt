package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.web

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository

class WebViewViewModel(
    val contentRepository: NotificationRepository
) : BaseViewModel() {

    /**
     * Page events and page state are tracked as two separate loading states.
     */
    internal val pageEvents = MutableLoadingState<Any?>()
    internal val pageState = MutableLoadingState<Any?>()

}
