package com.belretec.messenger.support

import androidx.lifecycle.MutableLiveData

// Written for the view models (not in the first commit): a view flag that always holds a value
// (given at creation); set changes it at once, so the next read sees it. Main thread only, as
// LiveData.setValue.
class ObservableState<T>(initial: T) : MutableLiveData<T>(initial) {
    fun set(value: T) {
        setValue(value)
    }
}
