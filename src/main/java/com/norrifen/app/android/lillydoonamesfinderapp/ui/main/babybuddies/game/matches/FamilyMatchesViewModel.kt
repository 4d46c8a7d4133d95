package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.matches

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.ErrorMapperImpl
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.OneShot
import com.belretec.messenger.support.Event
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class FamilyMatchesViewModel(
    val contentRepository: NotificationRepository
) : BaseViewModel() {

    val matches = MutableLoadingState<Any?>()

    /**
     * Both a result and a mapped error are posted to matches, so observers must tell them apart.
     * loadingState is set to true here and reset to false once a result or an error arrives.
     */
    fun loadMatches() {
        loadingState.post(Event(true))

        // The request runs on the io scheduler, and the observer below hands results to the main
        // thread.
        val single = contentRepository.api.getFamilyGameMatches().subscribeOn(Schedulers.io())

        val scheduler = AndroidSchedulers.mainThread()
        val successObserver = { result: Any? ->
            loadingState.post(Event(false))
            matches.post(OneShot(result))
        }
        val successCallback = Consumer(successObserver)
        val errorObserver = { error: Throwable ->
            loadingState.post(Event(false))
            matches.post(OneShot(ErrorMapperImpl(error).error))
        }
        val errorCallback = Consumer(errorObserver)
        val observer = ConsumerSingleObserver(successCallback, errorCallback)
        // A NullPointerException from subscribe is rethrown unchanged, and any other failure is
        // wrapped.
        try {
            single.observeOn(scheduler).subscribe(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw NullPointerException("subscribeActual failed").apply { initCause(e) }
        }
        // Keeping the observer in disposables lets the pending request be disposed with
        // the other subscriptions.
        disposables.add(observer)
    }

}
