package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.albumslist.PhotoStepsAlbumsListViewModel

/**
 * Written for the build: the albums list's load (PhotoStepsAlbumsListViewModel.loadAlbums). The
 * user's albums go to albumsState and albumsLiveData; a refused or failed request leaves them as
 * they were. albumsListStateLiveData shows the load while it runs; the service answers every album at
 * once, so a finished load has reached the end of the list.
 */
suspend fun PhotoStepsAlbumsListViewModel.fetchAlbums() {
    val before = albumsListStateLiveData.value ?: AlbumsListState()
    albumsListStateLiveData.value = before.copy(isLoading = true)
    try {
        val response = photoStepsRepository.api.getAllAlbums()
        if (response.isSuccessful) {
            albumsState.value = response.body()
            albumsLiveData.value = response.body().orEmpty()
        }
        albumsListStateLiveData.value = AlbumsListState(hasReachedEndOfList = response.isSuccessful || before.hasReachedEndOfList)
    } catch (e: Exception) {
        // The list keeps what it showed.
        albumsListStateLiveData.value = before.copy(isLoading = false, isRefreshing = false)
    }
}
