package com.belretec.messenger.support

// Passes every event of the fragment's view model on to the fragment
suspend fun collectEvents(fragment: ComicFragment) {
    // Suspends until the event flow ends. Events are handled one at a time, in order.
    val events = fragment.viewModel.event
    events.collect { fragment.handleEvent(it) }
}
