package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.album

import androidx.lifecycle.viewModelScope
import com.belretec.messenger.support.PhotoStepsApi as NG0
import com.belretec.messenger.support.BaseViewModel as Xe
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PhotoStepsAlbumViewModel @Inject constructor(
    private val photoStepsRepository: NG0
    
) : Xe() {

    val albumState = MutableStateFlow<Any?>(null)
    val photosState = MutableStateFlow<Any?>(null)
    val stepEvents = MutableSharedFlow<Any>()
    /**
     * Both flows have no replay, so events emitted before the screen collects are lost.
     */
    val navigationEvents = MutableSharedFlow<Any>()

    var selectedAlbum: String? = null

    fun loadAlbum() {
        viewModelScope.launch {
            // Runs in viewModelScope, so it is cancelled when the view model is cleared.
            fetchAlbum()
        }
    }

    /**
     * Written for the build: the selected album (its id in selectedAlbum) into albumState. The
     * service has no album-by-id endpoint, so it is picked from the user's albums; a refused or
     * failed request, or an id not among them, leaves albumState as it was.
     */
    suspend fun fetchAlbum() {
        try {
            val response = photoStepsRepository.api.getAllAlbums()
            if (response.isSuccessful) {
                response.body()?.firstOrNull { it.id == selectedAlbum }?.let { albumState.value = it }
            }
        } catch (e: Exception) {
            // The screen keeps what it showed.
        }
    }
}
