package com.belretec.messenger.support

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Written from ResetNameFinderDialog: the names finder's view model shared through the host
 * activity; notifyResetListener tells the screens below that the names finder was reset, network
 * that the user's matches changed (a match deleted from its profile: the match profile closes).
 */
class ActivitySharedViewModel : ViewModel() {
    val notifyResetListener = MutableLiveData<Event<Boolean>>()
    val network = MutableLiveData<Event<Boolean>>()
    val subscriptionEvent = MutableLiveData<Event<Boolean>>()
}
