package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.momlife.overview

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import androidx.lifecycle.MutableLiveData
import com.belretec.messenger.support.MomlifeStatus
import com.belretec.messenger.support.getUserProfile
import com.google.gson.Gson
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.MomlifeRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as UiSchedulers

class MomlifeOverviewViewModel(
    private val contentRepository: NotificationRepository
) : BaseViewModel() {

    /**
     * Carries the registration status, not progress: true means registered and false means not
     * registered.
     */
    val loadingLiveData = MutableLoadingState<Event<Boolean>>()
    val errorLiveData = MutableLoadingState<Event<Boolean>>()

    fun loadMomlifeStatus() {
        loadingState.postValue(Event(true))
        val disposable = contentRepository.api.getMomlifeStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(UiSchedulers.mainThread())
            .subscribe({ response ->
                loadingState.postValue(Event(false))
                statusLiveData.postValue(MomlifeStatus.from(response.status))
                if (response.status.equals("active", ignoreCase = true)) {
                    loadingLiveData.postValue(Event(true))
                } else {
                    loadingLiveData.postValue(Event(false))
                }
            }, {
                // On failure only errorLiveData fires, and loadingLiveData keeps whatever status
                // it last held.
                loadingState.postValue(Event(false))
                errorLiveData.postValue(Event(true))
            })
        disposables.add(disposable)
    }

    /** The sign-up's state, as MomlifeOverviewFragment shows it (the status above, by name). */
    val statusLiveData = MutableLiveData<MomlifeStatus>()

    /**
     * Signs the current user up for the newsletter with the name and email the app holds (a
     * MomlifeRequest), then loads the status again; a refusal is an error.
     */
    fun createMomlifeSubscription() {
        val user = getUserProfile()
        val request = MomlifeRequest().apply {
            email = user?.email.orEmpty()
            firstname = user?.firstname.orEmpty()
            lastname = user?.lastname.orEmpty()
            name = listOf(firstname, lastname).filter { it.isNotEmpty() }.joinToString(" ")
        }
        loadingState.postValue(Event(true))
        val body = Gson().toJson(request).toRequestBody("application/json".toMediaType())
        disposables.add(contentRepository.api.subscribeToMomslife(body)
            .subscribeOn(Schedulers.io())
            .observeOn(UiSchedulers.mainThread())
            .subscribe({
                loadingState.postValue(Event(false))
                loadMomlifeStatus()
            }, {
                loadingState.postValue(Event(false))
                errorLiveData.postValue(Event(true))
            }))
    }
}
