/*
 * Extension that shows each albums list emitted by albumsState.
 */
package com.belretec.messenger.support

suspend fun PhotoStepsAlbumsFragment.collectAlbums() {
    albumsListViewModel.albumsState.collect { albums -> showAlbums(albums) }
}
