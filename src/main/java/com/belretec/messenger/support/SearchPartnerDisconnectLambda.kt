/*
 * Disconnects from an album, sending a null albumId as an empty string. On success it emits a Unit
 * event; otherwise it posts a one-shot error to the screen state. The loading flag is set before
 * the call and cleared after it or on error.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.searchpartner.SearchPartnerPhotoStepsViewModel
import kotlin.coroutines.cancellation.CancellationException

suspend fun SearchPartnerDisconnectLambda(
        searchPartnerPhotoStepsViewModel: SearchPartnerPhotoStepsViewModel,
        albumId: String?
    ) {
        val _screenState = searchPartnerPhotoStepsViewModel._screenState
        try {
            searchPartnerPhotoStepsViewModel._isLoading.value = OneShot(true)
            val response = searchPartnerPhotoStepsViewModel.albumRepository.api
                .disconnectFromAlbum(albumId ?: "")
            searchPartnerPhotoStepsViewModel._isLoading.value = OneShot(false)

            if (response.isSuccessful()) {
                searchPartnerPhotoStepsViewModel.events.emit(Unit)
            } else {
                _screenState.value = OneShot(ErrorMapper.getErrorMessage(response))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            searchPartnerPhotoStepsViewModel._isLoading.value = OneShot(false)
            _screenState.value = OneShot(ErrorMapper.fromThrowable(e))
        }
    }
