package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.profile.profilepreview

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.ErrorMapperImpl
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.OneShot
import com.belretec.messenger.support.Event
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver as CompositeAction
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableSharedFlow

class ProfilePreviewViewModel(
    val contentRepository: NotificationRepository
) : BaseViewModel() {

    val profileState = MutableLoadingState<Any?>()
    val likeState = MutableLoadingState<Any?>()
    val blockState = MutableLoadingState<Any?>()
    val reportState = MutableLoadingState<Any?>()
    val matchState = MutableLoadingState<Boolean>()

    val navigationEvents = MutableSharedFlow<Int>()

    /**
     * If loadProfile runs before this is set, the request is made for "-1".
     */
    var profileId : Int = -1
    var profileName : String = ""
    var matchId : Int? = null

    var isLoading : Boolean = false

    /**
     * Success and the mapped error both go to profileState as OneShot, so observers must tell them
     * apart. loadingState is set to true but not cleared here.
     */
    fun loadProfile() {
        loadingState.post(Event(true))
        // profileId is sent as a string, and the request runs on the io scheduler.
        val single = contentRepository.api.getMatchProfile(profileId.toString()).subscribeOn(Schedulers.io())

        val scheduler = AndroidSchedulers.mainThread()
        val successObserver = { result: Any? ->
            profileState.post(OneShot(result))
        }
        val successCallback = Consumer(successObserver)
        val errorObserver = { error: Throwable ->
            profileState.post(OneShot(ErrorMapperImpl(error).error))
        }
        val errorCallback = Consumer(errorObserver)
        val observer = CompositeAction(successCallback, errorCallback)
        // NullPointerException propagates unchanged, and any other subscribe failure is wrapped.
        try {
            single.observeOn(scheduler).subscribe(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw NullPointerException("subscribeActual failed").apply { initCause(e) }
        }
        // Lets the profile request be disposed along with the view model's other subscriptions.
        disposables.add(observer)
    }

}
