package com.belretec.messenger.support

/**
 * Suspends for as long as events are collected, and passes each event to CreateAlbumAction.
 */
suspend fun CreateNewAlbumFragment.createAlbumCoroutine() {
    viewModel.events.collect(CreateAlbumAction(this, 1))
}
