package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.album

import androidx.lifecycle.viewModelScope
import com.belretec.messenger.support.ErrorMapper
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.OneShot
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum
import com.belretec.messenger.support.PhotoStepsApi
import com.belretec.messenger.support.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PhotoStepsAlbumViewModel @Inject constructor(
    val photoStepsRepository: PhotoStepsApi
    
) : BaseViewModel() {

    val albumState = MutableStateFlow<PhotoStepsAlbum?>(null)
    val photosState = MutableStateFlow<Any?>(null)
    val stepEvents = MutableSharedFlow<Any>()
    /**
     * Both flows have no replay, so events emitted before the screen collects are lost.
     */
    val navigationEvents = MutableSharedFlow<Any>()

    var selectedAlbum: String? = null

    // The upload's progress and error (uploadAlbumImage).
    val _uploadFlow = MutableLoadingState<OneShot>()
    val _uploadErrorFlow = MutableLoadingState<OneShot>()

    fun loadAlbum() {
        viewModelScope.launch {
            // Runs in viewModelScope, so it is cancelled when the view model is cleared.
            fetchAlbum()
        }
    }

    /**
     * Written for the build: the selected album (its id in selectedAlbum) into albumState, and its
     * photos into photosState. The service has no album-by-id endpoint, so it is picked from the
     * user's albums; a refused or failed request, or an id not among them, leaves the states as
     * they were.
     */
    suspend fun fetchAlbum() {
        try {
            val response = photoStepsRepository.api.getAllAlbums()
            if (response.isSuccessful) {
                response.body()?.firstOrNull { it.id == selectedAlbum }?.let { albumState.value = it }
            }
            val albumId = selectedAlbum ?: return
            val images = photoStepsRepository.api.getAlbumImages(albumId)
            if (images.isSuccessful) {
                photosState.value = images.body()
            }
        } catch (e: Exception) {
            // The screen keeps what it showed.
        }
    }

    /**
     * Written for the build: the album sheet's delete row, once confirmed (AlbumDeleteAction). The
     * server deletes the album (a partner leaves it); done, albumDeleted fires and the screen
     * closes; a refused or failed request shows its error as the upload's does.
     */
    val albumDeleted = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    suspend fun deleteAlbum() {
        val albumId = albumState.value?.id ?: selectedAlbum ?: return
        try {
            _uploadFlow.value = OneShot(true)
            val response = photoStepsRepository.api.deleteAlbum(albumId)
            _uploadFlow.value = OneShot(false)
            if (response.isSuccessful) albumDeleted.emit(Unit)
            else _uploadErrorFlow.value = OneShot(ErrorMapper.getErrorMessage(response))
        } catch (e: Exception) {
            _uploadFlow.value = OneShot(false)
            _uploadErrorFlow.value = OneShot(ErrorMapper.fromThrowable(e))
        }
    }
}
