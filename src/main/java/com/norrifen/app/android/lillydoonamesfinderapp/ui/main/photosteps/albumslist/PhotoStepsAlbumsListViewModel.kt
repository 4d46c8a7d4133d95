package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.albumslist

import androidx.lifecycle.viewModelScope
import com.belretec.messenger.support.PhotoStepsApi as NG0
import com.belretec.messenger.support.fetchAlbums
import com.belretec.messenger.support.BaseViewModel as Xe
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PhotoStepsAlbumsListViewModel @Inject constructor(
    val photoStepsRepository: NG0
) : Xe() {

    val albumsState = MutableStateFlow<Any?>(null)

    fun loadAlbums() {
        // Each call starts its own fetch without cancelling earlier ones; all stop when the view
        // model is cleared.
        viewModelScope.launch {
            fetchAlbums()
        }
    }
}
