package com.belretec.messenger.support

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.functions.Action

// RxJava's Completable.fromAction under the name PreferenceStore uses (kind 0, the only one).
class ActionCompletable(private val kind: Int, private val action: Action) : Completable() {

    override fun subscribeActual(observer: CompletableObserver) {
        fromAction(action).subscribe(observer)
    }
}
