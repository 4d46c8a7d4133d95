/*
 * Loads the family chat list with RxJava. The request runs on the io scheduler, and its result or
 * mapped error is delivered on the Android main thread and posted to messages. The observer is
 * kept in disposables so it is disposed along with the other subscriptions.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.messages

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

class FamilyMessagesViewModel(
    val contentRepository: NotificationRepository
) : BaseViewModel() {

    val messages = MutableLoadingState<Any?>()

    /**
     * Success and mapped errors share the messages state, each wrapped in OneShot. loadingState is
     * set to true here and back to false once the request succeeds or fails.
     */
    fun loadMessages() {
        loadingState.post(Event(true))
        val single = contentRepository.api.getChatList().subscribeOn(Schedulers.io())

        val scheduler = AndroidSchedulers.mainThread()
        val successObserver = { result: Any? ->
            loadingState.post(Event(false))
            messages.post(OneShot(result))
        }
        val successCallback = Consumer(successObserver)
        val errorObserver = { error: Throwable ->
            loadingState.post(Event(false))
            messages.post(OneShot(ErrorMapperImpl(error).error))
        }
        val errorCallback = Consumer(errorObserver)
        // ConsumerSingleObserver sends onSuccess to the first consumer and onError to the second,
        // and it is a Disposable, which lets it be added to disposables.
        val observer = ConsumerSingleObserver(successCallback, errorCallback)
        // A NullPointerException from subscribe is rethrown as it is, and any other Throwable is
        // wrapped in a NullPointerException with the original as its cause.
        try {
            single.observeOn(scheduler).subscribe(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw NullPointerException("subscribeActual failed").apply { initCause(e) }
        }
        disposables.add(observer)
    }

}
