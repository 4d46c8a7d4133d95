package com.belretec.messenger.support

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable
import java.util.concurrent.atomic.AtomicReference

// The task of RxJava's Completable.subscribeOn (package-private in the library): run on the
// scheduler, it subscribes to the source there and passes its end on to the observer. slot holds
// the scheduled run, so disposing the task also cancels a run not yet started.
class SubscribeOnTask(
    private val downstream: CompletableObserver,
    private val source: CompletableSource
) : AtomicReference<Disposable>(), CompletableObserver, Disposable, Runnable {

    val slot = SequentialDisposable()

    override fun run() = source.subscribe(this)

    override fun onSubscribe(d: Disposable) {
        DisposableHelper.setOnce(this, d)
    }

    override fun onComplete() = downstream.onComplete()

    override fun onError(e: Throwable) = downstream.onError(e)

    override fun dispose() {
        DisposableHelper.dispose(this)
        slot.dispose()
    }

    override fun isDisposed(): Boolean = DisposableHelper.isDisposed(get())
}
