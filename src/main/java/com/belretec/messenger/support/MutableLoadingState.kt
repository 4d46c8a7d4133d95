package com.belretec.messenger.support

import androidx.lifecycle.MutableLiveData

// The view models' observable state: a MutableLiveData, with the names its callers also use for
// setting a value.
class MutableLoadingState<T> : MutableLiveData<T>() {

    /** Sets the value at once; main thread only, as LiveData.setValue. */
    fun updateValue(value: T) {
        setValue(value)
    }

    /** Hands the value to the main thread, as LiveData.postValue. */
    fun post(value: T) {
        postValue(value)
    }
}
