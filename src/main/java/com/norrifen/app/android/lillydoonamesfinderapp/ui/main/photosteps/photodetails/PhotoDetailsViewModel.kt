package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.photodetails

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.ErrorMapper
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.OneShot
import com.belretec.messenger.support.PhotoStepsApi
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsImage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class PhotoDetailsViewModel(
    private val photoStepsRepository: PhotoStepsApi
) : BaseViewModel() {


    var album: PhotoStepsAlbum? = null

    var image: PhotoStepsImage? = null
    /**
     * With no replay or buffer, values emitted while nothing collects are dropped, and emit waits
     * until every collector has taken the value.
     */
    val events = MutableSharedFlow<Any>()

    // Added for the build: the photo the screen shows (PhotoDetailsFragment's observeState reads it).
    val uiState = MutableStateFlow<PhotoStepsImage?>(null)

    // Added for the build: a refused or failed deletion's error (PhotoDetailsFragment shows it).
    val errorState = MutableLoadingState<OneShot>()

    /**
     * Written for the build: the sheet's delete row, once confirmed. The server deletes the shown
     * photo from its album; done, events hands the deleted photo on (the screen closes over the
     * album, which reloads).
     */
    suspend fun deletePhoto() {
        val albumId = album?.id ?: return
        val imageId = image?.id ?: return
        try {
            val response = photoStepsRepository.api.deleteImage(albumId, imageId)
            if (response.isSuccessful) events.emit(image!!)
            else errorState.value = OneShot(ErrorMapper.getErrorMessage(response))
        } catch (e: Exception) {
            errorState.value = OneShot(ErrorMapper.fromThrowable(e))
        }
    }
}
