package com.belretec.messenger.support

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

// The base of the screens' view models: a loading flag for the screen to show, and the Rx
// subscriptions, disposed of with the view model.
abstract class BaseViewModel : ViewModel() {
    val loadingState = MutableLoadingState<Event<Boolean>>()
    val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
