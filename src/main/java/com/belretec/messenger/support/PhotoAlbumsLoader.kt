/*
 * Loads all photo albums: it posts loading true, emits the body on success, otherwise posts a
 * parsed error, and then posts loading false.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.albumslist.PhotoStepsAlbumsListViewModel

class PhotoAlbumsLoader(
    private val viewModel: PhotoStepsAlbumsListViewModel
) {
    suspend fun run() {
        viewModel.loadingEvents.post(OneShot(true))
        try {
            val response = viewModel.photoStepsRepository.api.getAllAlbums()
            if (response.raw.isSuccessful) {
                viewModel.albumsState.emit(response.body)
            } else {
                val error = ErrorParser.parse(response)
                viewModel.errorEvents.post(OneShot(error))
            }
        } catch (e: Throwable) {
            viewModel.errorEvents.post(OneShot(TypedWrapper(e).value as RequestError?))
        }
        // Runs after both branches and after the catch, so the loading state started above is
        // closed in each of these cases.
        viewModel.loadingEvents.post(OneShot(false))
    }
}
