package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.profile.profilepreview

import com.belretec.messenger.support.BackgroundSchedulers
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.CodeHelpers
import com.belretec.messenger.support.CompositeAction
import com.belretec.messenger.support.ErrorMapperImpl
import com.belretec.messenger.support.MultiCallbackAdapter
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.OneShot
import com.belretec.messenger.support.SchedulerHolder
import com.belretec.messenger.support.SingleObserver
import com.belretec.messenger.support.createSharedFlowWithDefaults

class ProfilePreviewViewModel(
    val contentRepository: NotificationRepository
) : BaseViewModel() {

    val profileState = MutableLoadingState<Any?>()
    val likeState = MutableLoadingState<Any?>()
    val blockState = MutableLoadingState<Any?>()
    val reportState = MutableLoadingState<Any?>()
    val matchState = MutableLoadingState<Boolean>()

    val navigationEvents = createSharedFlowWithDefaults<Int>()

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
        loadingState.post(OneShot(true))
        // profileId is sent as a string, and the request runs on the io scheduler.
        val single = contentRepository.contentService.getMatchProfile(profileId.toString()).subscribeOn(BackgroundSchedulers.io)

        val scheduler = SchedulerHolder.mainThread()
        val successObserver = { result: Any? ->
            profileState.post(OneShot(result))
        }
        val successCallback = MultiCallbackAdapter(1, successObserver)
        val errorObserver = { error: Throwable ->
            profileState.post(OneShot(ErrorMapperImpl(error).error))
        }
        val errorCallback = MultiCallbackAdapter(2, errorObserver)
        val observer = CompositeAction(successCallback, errorCallback)
        // NullPointerException propagates unchanged, and any other subscribe failure is wrapped.
        try {
            single.subscribe(SingleObserver(
                    observer,
                    scheduler
            ))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw CodeHelpers.wrapFailure(e, "subscribeActual failed", e)
        }
        // Lets the profile request be disposed along with the view model's other subscriptions.
        compositeDisposable.add(observer)
    }

}
