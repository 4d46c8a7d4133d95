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
    // For the names game (SwipeFragment's mainViewModel): filtersChanged, a saved filter (the game
    // loads again); connectionState, the partner link changed (content 1: load again, 2: new badges);
    // openedBadge, a badge was seen (new badges). Each a OneShot, as ViewModelObserver reads them.
    val filtersChanged = MutableLiveData<OneShot>()
    val connectionState = MutableLiveData<OneShot>()
    val openedBadge = MutableLiveData<OneShot>()
}
