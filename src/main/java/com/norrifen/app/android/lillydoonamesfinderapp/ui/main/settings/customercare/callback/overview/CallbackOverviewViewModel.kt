package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.customercare.callback.overview

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Holds loading and error flags for the callback overview screen, both plain Boolean values.
 */
class CallbackOverviewViewModel(
    private val contentRepository: NotificationRepository
) : BaseViewModel() {

    val loadingLiveData = MutableLoadingState<Boolean>()
    val errorLiveData = MutableLoadingState<Boolean>()

    // The screen's one-shot signals (CallbackOverviewFragment observes the first three).
    val loadingStarted = MutableLoadingState<Event<Unit>>()
    val loadingFinished = MutableLoadingState<Event<Unit>>()
    val callbackCanceled = MutableLoadingState<Event<Unit>>()
    val timeSelectorRequested = MutableLoadingState<Event<Unit>>()

    /** The time or the request card was tapped: a host that edits the request picks this up. */
    fun showTimeSelector() {
        timeSelectorRequested.value = Event(Unit)
    }

    /** Cancels the user's open callback request; loading ends on success and on failure. */
    fun cancelCallback() {
        loadingStarted.value = Event(Unit)
        loadingLiveData.value = true
        disposables.add(
            contentRepository.api.cancelCallback()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loadingLiveData.value = false
                    loadingFinished.value = Event(Unit)
                    callbackCanceled.value = Event(Unit)
                }, {
                    loadingLiveData.value = false
                    loadingFinished.value = Event(Unit)
                    errorLiveData.value = true
                })
        )
    }
}
