package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.profile.area

import com.belretec.messenger.support.BackgroundSchedulers
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.CodeHelpers
import com.belretec.messenger.support.CompositeAction
import com.belretec.messenger.support.ErrorMessage
import com.belretec.messenger.support.MultiCallback
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.SchedulerHolder
import com.belretec.messenger.support.SingleObserver
import java.util.ArrayList

class PickAreaViewModel(
    val contentRepository: NotificationRepository
) : BaseViewModel() {

    val areas = ArrayList<Any?>()
    val successState = MutableLoadingState<Any?>()
    val errorState = MutableLoadingState<ErrorMessage?>()
    val progressState = MutableLoadingState<Boolean?>()
    val resultState = MutableLoadingState<Any?>()
    var currentPlz = ""
    var searchText = ""
    val coordinatesState = MutableLoadingState<Any?>()
    /**
     * These are nullable, but both start at 0.0 rather than null.
     */
    var latitude : Double? = 0.0
    var longitude : Double? = 0.0
    var radius : Int = 20
    var isLoading = false;

    /**
     * Posts the raw result to coordinatesState, without OneShot wrapping. Each call subscribes
     * again without cancelling earlier lookups.
     */
    fun loadCoordinates(plz: String){
        val single = contentRepository.contentService.getCoordinate(plz).subscribeOn(BackgroundSchedulers.io)

        val scheduler = SchedulerHolder.mainThread()
        val successObserver = { result: Any? ->
            coordinatesState.post(result)
        }
        val successCallback = MultiCallback(21, successObserver)
        // Failures post nothing, so coordinatesState keeps its previous value and observers get no
        // signal.
        val errorObserver = { error: Throwable ->
            //Todo: Handle error?
        }
        val errorCallback = MultiCallback(22, errorObserver)
        val observer = CompositeAction(successCallback, errorCallback)
        // A NullPointerException is rethrown unchanged, and other failures during subscribe are
        // wrapped.
        try {
            single.subscribe(
                SingleObserver(
                    observer,
                    scheduler
                )
            )
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw CodeHelpers.wrapFailure(e, "subscribeActual failed", e)
        }
        // Lets the coordinate lookup be disposed with the other subscriptions in
        // compositeDisposable.
        compositeDisposable.add(observer)
    }

}
