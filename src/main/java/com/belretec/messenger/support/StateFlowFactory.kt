package com.belretec.messenger.support

import kotlinx.coroutines.flow.MutableStateFlow

// Written: `StateFlowFactory.create(x)` (view models and ServiceFactory) is kotlinx's
// MutableStateFlow(x).
object StateFlowFactory {
    @JvmStatic
    fun <T> create(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
