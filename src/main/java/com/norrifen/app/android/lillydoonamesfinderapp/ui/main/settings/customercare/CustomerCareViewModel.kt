package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.customercare

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.OneShot
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.belretec.messenger.support.getUserProfile
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ActiveRequestResponse

class CustomerCareViewModel(
    @JvmField val contentRepository: NotificationRepository
) : BaseViewModel() {

    val loadingLiveData = MutableLoadingState<Boolean>()
    val errorLiveData = MutableLoadingState<Event<Boolean>>()
    val callbackLiveData = MutableLoadingState<Event<ActiveRequestResponse?>>()
    val guestLiveData = MutableLoadingState<Event<Boolean>>()
    var activeRequest: ActiveRequestResponse? = null

    // What CustomerCareFragment, its click listener (CustomerCareClickListener) and its result handler
    // (CustomerCareResultHandler) read and set under other names.
    val repository get() = contentRepository
    @JvmField val loading = loadingState
    val loadingEvent get() = loadingState
    @Suppress("UNCHECKED_CAST")
    @JvmField val _loadingState = loadingState as MutableLoadingState<Any?>
    val errorEvent get() = errorLiveData
    val callbackEvent get() = callbackLiveData
    /** The working hours' text (the result handler's case 2 sets it). */
    val workingHoursEvent = MutableLoadingState<OneShot>()
    @JvmField val _errorState = workingHoursEvent
    /** Whether customer care answers the phone now (the result handler's case 4 sets it). */
    val messageEvent = MutableLoadingState<OneShot>()
    @JvmField val _isOpenState = messageEvent
    /** The callback days and topics as another version's load gave them (the result handler's case 0). */
    @JvmField val _callbackState = MutableLoadingState<OneShot>()

    /**
     * Guests are signalled through guestLiveData and never reach the backend; only confirmed
     * non-guests fetch their callback request.
     */
    fun loadCustomerCallback() {
        val user = getUserProfile()
        // Anyone not explicitly marked as a non-guest is treated as a guest
        if (user == null || user.is_guest != false) {
            guestLiveData.postValue(Event(true))
            return
        }
        loadingState.postValue(Event(true))
        val disposable = contentRepository.api.getCustomerCallback()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                loadingState.postValue(Event(false))
                // A missing active request gives null, which is still posted so observers learn
                // there is no active request.
                activeRequest = response.active_request
                callbackLiveData.postValue(Event(activeRequest))
            }, {
                // Loading is cleared on both success and failure, so the indicator can't stay on
                // after either outcome.
                loadingState.postValue(Event(false))
                errorLiveData.postValue(Event(true))
            })
        disposables.add(disposable)
    }
}
