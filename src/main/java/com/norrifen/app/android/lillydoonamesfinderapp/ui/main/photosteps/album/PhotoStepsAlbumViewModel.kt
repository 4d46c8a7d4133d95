package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.album

import androidx.lifecycle.viewModelScope
import com.belretec.messenger.support.NG0
import com.belretec.messenger.support.Xe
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

}
