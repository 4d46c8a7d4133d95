package com.belretec.messenger.support

import androidx.lifecycle.ViewModel

// Written (not in the first commit): the names filter's shared state of a BaseNavigationActivity
// (made by the default view-model factory, no repository). Each resume posts a refresh through
// refreshEvent.
class FilterState : ViewModel() {
    @JvmField
    val refreshEvent = MutableLoadingState<OneShot>()
}
