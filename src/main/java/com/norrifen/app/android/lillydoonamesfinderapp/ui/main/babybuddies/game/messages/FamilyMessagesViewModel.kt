package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.messages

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

class FamilyMessagesViewModel(
    val contentRepository: NotificationRepository
) : BaseViewModel() {

    val messages = MutableLoadingState<Any?>()

    /**
     * Success and mapped errors share the messages state, each wrapped in OneShot. loadingState is
     * only ever set to true here.
     */
    fun loadMessages() {
        loadingState.post(OneShot(true))
        // Runs getChatList on the io scheduler, and the observer delivers on the main thread.
        val single = contentRepository.contentService.getChatList().subscribeOn(BackgroundSchedulers.io)

        val scheduler = SchedulerHolder.mainThread()
        val successObserver = { result: Any? ->
            messages.post(OneShot(result))
        }
        val successCallback = FavouriteErrorCallback(2, successObserver)
        val errorObserver = { error: Throwable ->
            messages.post(OneShot(ErrorMapperImpl(error).error))
        }
        val errorCallback = FavouriteErrorCallback(3, errorObserver)
        val observer = CompositeAction(successCallback, errorCallback)
        // NullPointerException passes through as is, and other subscribe failures are wrapped with
        // a message.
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
        // Registered so the chat request can be disposed together with the other subscriptions.
        compositeDisposable.add(observer)
    }

}
