package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.matches

import com.belretec.messenger.support.BackgroundSchedulers
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.CodeHelpers
import com.belretec.messenger.support.CompositeAction
import com.belretec.messenger.support.ErrorMapperImpl
import com.belretec.messenger.support.FavouriteErrorCallback
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.OneShot
import com.belretec.messenger.support.SchedulerHolder
import com.belretec.messenger.support.SingleObserver

class FamilyMatchesViewModel(
    val contentRepository: NotificationRepository
) : BaseViewModel() {

    val matches = MutableLoadingState<Any?>()

    /**
     * Both a result and a mapped error are posted to matches, so observers must tell them apart.
     * loadingState is set to true here but never reset in this method.
     */
    fun loadMatches() {
        loadingState.post(OneShot(true))

        // The request runs on the io scheduler, and the observer below hands results to the main
        // thread.
        val single = contentRepository.contentService.getFamilyGameMatches().subscribeOn(BackgroundSchedulers.io)

        val scheduler = SchedulerHolder.mainThread()
        val successObserver = { result: Any? ->
            matches.post(OneShot(result))
        }
        val successCallback = FavouriteErrorCallback(0, successObserver)
        val errorObserver = { error: Throwable ->
            matches.post(OneShot(ErrorMapperImpl(error).error))
        }
        val errorCallback = FavouriteErrorCallback(1, errorObserver)
        val observer = CompositeAction(successCallback, errorCallback)
        // A NullPointerException from subscribe is rethrown unchanged, and any other failure is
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
        // Keeping the observer in compositeDisposable lets the pending request be disposed with
        // the other subscriptions.
        compositeDisposable.add(observer)
    }

}
