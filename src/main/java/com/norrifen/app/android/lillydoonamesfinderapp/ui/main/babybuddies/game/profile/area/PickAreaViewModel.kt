package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.profile.area

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.ErrorMapper
import com.belretec.messenger.support.ErrorMessage
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import java.util.ArrayList
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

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
    /** Written from the callers (the area page's listeners): the repository under their name, the
     *  configuration's countries and the one picked, and a lookup's error to show on confirm. */
    val repository get() = contentRepository
    var countries = ArrayList<com.norrifen.app.android.lillydoonamesfinderapp.data.model.AvailableCountryResponse?>()
    @JvmField var countryIso = ""
    @JvmField var hasError = false
    @JvmField var errorMessage = ""

    /**
     * Posts the raw result to coordinatesState, without OneShot wrapping. Each call subscribes
     * again without cancelling earlier lookups.
     */
    fun loadCoordinates(plz: String){
        val single = contentRepository.api.getCoordinate(plz).subscribeOn(Schedulers.io())

        val scheduler = AndroidSchedulers.mainThread()
        val successObserver = { result: Any? ->
            coordinatesState.post(result)
        }
        val successCallback = Consumer(successObserver)
        // Failures leave coordinatesState at its previous value and post the error to errorState
        // (the page's snackbar).
        val errorObserver = { error: Throwable ->
            errorState.post(ErrorMapper.fromThrowable(error))
        }
        val errorCallback = Consumer(errorObserver)
        val observer = ConsumerSingleObserver(successCallback, errorCallback)
        // A NullPointerException is rethrown unchanged, and other failures during subscribe are
        // wrapped.
        try {
            single.observeOn(scheduler).subscribe(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw NullPointerException("subscribeActual failed").apply { initCause(e) }
        }
        // Lets the coordinate lookup be disposed with the other subscriptions in
        // disposables.
        disposables.add(observer)
    }

}
