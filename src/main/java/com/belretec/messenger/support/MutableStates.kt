package com.belretec.messenger.support

import kotlinx.coroutines.flow.MutableStateFlow

// Written: the view models' `MutableStates.create(x)` is kotlinx's MutableStateFlow(x).
object MutableStates {
    fun <T> create(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
