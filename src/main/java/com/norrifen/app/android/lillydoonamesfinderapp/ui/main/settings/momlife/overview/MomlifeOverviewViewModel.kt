/*
 * Loads the momlife status from the API off the main thread and reports it on three channels. The
 * base loadingState brackets the call, statusLiveData gets the parsed status, and loadingLiveData
 * carries whether that status is active. A failure ends loading and posts a one-time error event
 * instead.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.momlife.overview

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import androidx.lifecycle.MutableLiveData
import com.belretec.messenger.support.MomlifeStatus
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class MomlifeOverviewViewModel(
    private val contentRepository: NotificationRepository
) : BaseViewModel() {

    val loadingLiveData = MutableLoadingState<Event<Boolean>>()
    val errorLiveData = MutableLoadingState<Event<Boolean>>()

    fun loadMomlifeStatus() {
        loadingState.postValue(Event(true))
        val disposable = contentRepository.api.getMomlifeStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                loadingState.postValue(Event(false))
                statusLiveData.postValue(MomlifeStatus.from(response.status))
                // The match ignores case, so "ACTIVE" or "Active" gives true, and any other status
                // gives false.
                if (response.status.equals("active", ignoreCase = true)) {
                    loadingLiveData.postValue(Event(true))
                } else {
                    loadingLiveData.postValue(Event(false))
                }
            }, {
                loadingState.postValue(Event(false))
                errorLiveData.postValue(Event(true))
            })
        // The subscription is kept in disposables together with the view model's other
        // subscriptions.
        disposables.add(disposable)
    }

    /** The sign-up's state, as MomlifeOverviewFragment shows it (the status above, by name). */
    val statusLiveData = MutableLiveData<MomlifeStatus>()
}
