package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies

import androidx.lifecycle.MutableLiveData
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.ErrorMapperImpl
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.OneShot
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.MyFamilyProfile
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class MainBabyBuddiesViewModel(
    val contentRepository: NotificationRepository
) : BaseViewModel() {

    val pending: MutableLiveData<Any> = MutableLiveData()

    /**
     * Every call subscribes anew, so calling it twice sends two getMyProfile requests.
     */
    fun loadMyProfile() {
        loadingState.setValue(Event(true))
        val single = contentRepository.api.getMyProfile().subscribeOn(Schedulers.io())
        val scheduler = AndroidSchedulers.mainThread()
        // The profile (its data is null while the user has none) or the mapped error goes to
        // pending, and the loading flag is cleared on both paths.
        val observer = ConsumerSingleObserver<MyFamilyProfile>(
            { profile -> loadingState.setValue(Event(false)); pending.setValue(OneShot(profile)) },
            { error: Throwable -> loadingState.setValue(Event(false)); pending.setValue(OneShot(ErrorMapperImpl(error).error)) }
        )
        // NullPointerException passes through, any other failure is wrapped
        try {
            single.observeOn(scheduler).subscribe(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw NullPointerException("subscribeActual failed").apply { initCause(e) }
        }
        // Reached only when subscribing did not throw, so disposables never receives an observer
        // whose subscription failed.
        disposables.add(observer)
    }
}
