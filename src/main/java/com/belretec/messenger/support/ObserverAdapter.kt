package com.belretec.messenger.support

import androidx.lifecycle.Observer

// Written (missing from the tree): the observer that screens hand to LiveData.observe, passing each
// value to the function it wraps. Only the kind the callers built so far give (1) is used.
class ObserverAdapter<T>(val kind: Int, val action: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        action(value)
    }
}
