package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.albumslist.PhotoStepsAlbumsListViewModel

/**
 * Written for the build: the albums list's load (PhotoStepsAlbumsListViewModel.loadAlbums). The
 * user's albums go to albumsState; a refused or failed request leaves it as it was.
 */
suspend fun PhotoStepsAlbumsListViewModel.fetchAlbums() {
    try {
        val response = photoStepsRepository.api.getAllAlbums()
        if (response.isSuccessful) {
            albumsState.value = response.body()
        }
    } catch (e: Exception) {
        // The list keeps what it showed.
    }
}
