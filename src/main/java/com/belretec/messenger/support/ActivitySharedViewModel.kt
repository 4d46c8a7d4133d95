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
    // For the partner search (SearchPartnerObserver): loadingEvent (the host's loading state),
    // pageEvent (the game base's page to show), gameEvent and matchesEvent (the game, and with it the
    // matches, once the partners' game is loaded), connectError (the link's answer from another
    // screen). Each a OneShot.
    val loadingEvent = MutableLoadingState<OneShot>()
    val pageEvent = MutableLoadingState<OneShot>()
    val gameEvent = MutableLoadingState<OneShot>()
    val matchesEvent = MutableLoadingState<OneShot>()
    val connectError = MutableLoadingState<OneShot>()
}
