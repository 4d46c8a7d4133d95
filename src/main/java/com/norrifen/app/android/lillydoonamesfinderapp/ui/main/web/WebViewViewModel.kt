package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.web

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CookieData

class WebViewViewModel(
    val contentRepository: NotificationRepository
) : BaseViewModel() {

    /**
     * Page events and page state are tracked as two separate loading states.
     */
    internal val pageEvents = MutableLoadingState<Any?>()
    internal val pageState = MutableLoadingState<Any?>()

    // What WebViewFragment reads: the repository, the cookie request's progress, the fetched
    // cookies (pageEvent) and the signal to load without them (cookieEvent); CookieResultHandler sets them.
    val repository get() = contentRepository
    val loading = MutableLoadingState<Event<Boolean>>()
    val pageEvent = MutableLoadingState<Event<CookieData?>>()
    val cookieEvent = MutableLoadingState<Event<Boolean>>()
}
