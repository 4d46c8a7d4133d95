package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.newalbum

import androidx.lifecycle.viewModelScope
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.PhotoStepsApi
import com.belretec.messenger.support.runCreateAlbum
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbumType
import kotlinx.coroutines.launch

/**
 * Written for the build (ServiceFactory names it, the file was missing): the create-album screen's
 * state, with the members the screen uses. [albumState] tells whether the form may be sent (a name,
 * an album type and the accepted terms); [albumResult] gets the created album.
 */
class CreateNewAlbumViewModel(
    val photoStepsApi: PhotoStepsApi,
) : BaseViewModel() {

    var albumName: String = ""
    @JvmField var albumType: PhotoStepsAlbumType? = null
    @JvmField var checkboxChecked: Boolean = false

    val albumState = MutableLoadingState<Boolean>()
    val albumResult = MutableLoadingState<PhotoStepsAlbum>()
    val errorState = MutableLoadingState<Event<String>>()

    fun onInputChanged() {
        albumState.value = checkboxChecked && albumName.isNotBlank() && albumType != null
    }

    fun refreshState() {
        onInputChanged()
    }

    /** Sends the name and type (runCreateAlbum); a refused or failed request reports its message on [errorState]. */
    fun createAlbum() {
        viewModelScope.launch { runCreateAlbum(this@CreateNewAlbumViewModel) }
    }
}
