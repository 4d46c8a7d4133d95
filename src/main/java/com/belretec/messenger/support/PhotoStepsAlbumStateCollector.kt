/*
 * Collects album states into an AlbumStateObserver for this fragment, wrapped by CollectorWrapper.
 */
package com.belretec.messenger.support

suspend fun PhotoStepsAlbumFragment.collectAlbumState() {
    viewModel.albumState.collect(CollectorWrapper(AlbumStateObserver(this, 3), 5))
}
