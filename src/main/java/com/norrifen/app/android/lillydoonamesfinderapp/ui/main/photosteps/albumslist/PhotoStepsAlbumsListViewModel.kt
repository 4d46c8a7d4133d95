/*
 * Backs the albums list screen: loadAlbums runs the imported fetchAlbums in viewModelScope, so the
 * call is cancelled when the ViewModel is cleared, and the albums are kept both as a flow and as
 * LiveData.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.albumslist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belretec.messenger.support.AlbumsListState
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum
import com.belretec.messenger.support.PhotoStepsApi
import com.belretec.messenger.support.fetchAlbums
import com.belretec.messenger.support.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PhotoStepsAlbumsListViewModel @Inject constructor(
    val photoStepsRepository: PhotoStepsApi
) : BaseViewModel() {

    val albumsState = MutableStateFlow<Any?>(null)

    /** The user's albums as the albums screen shows them, and that list's load state. */
    val albumsLiveData = MutableLiveData<List<PhotoStepsAlbum>>()
    /**
     * Starts with a default AlbumsListState so observers get a value before any load.
     */
    val albumsListStateLiveData = MutableLiveData(AlbumsListState())

    fun loadAlbums() {
        // Each call launches a new coroutine; earlier ones are not cancelled.
        viewModelScope.launch {
            fetchAlbums()
        }
    }
}
