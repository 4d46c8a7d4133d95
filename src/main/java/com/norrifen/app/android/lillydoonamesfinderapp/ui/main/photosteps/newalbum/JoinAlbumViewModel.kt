package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.newalbum

import androidx.lifecycle.viewModelScope
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.PhotoStepsApi
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum
import kotlinx.coroutines.launch

/**
 * Written for the build (ServiceFactory names it, the file was missing): the join-album screen's
 * state, with the members the screen uses. Joining needs the accepted terms and a code;
 * [joinedAlbum] gets the album joined.
 */
class JoinAlbumViewModel(
    val repository: PhotoStepsApi,
) : BaseViewModel() {

    var checkboxChecked: Boolean = false
    var inputText: String = ""

    val submitEnabled = MutableLoadingState<Boolean>()
    val joinedAlbum = MutableLoadingState<PhotoStepsAlbum>()
    val errorLiveData = MutableLoadingState<Event<String>>()

    fun onInputChanged() {
        submitEnabled.value = checkboxChecked && inputText.isNotEmpty()
    }

    fun joinAlbum() {
        val code = inputText.trim()
        viewModelScope.launch {
            loadingState.value = Event(true)
            try {
                val response = repository.api.joinAlbum(code)
                val album = response.body()
                if (response.isSuccessful && album != null) {
                    joinedAlbum.value = album
                } else {
                    errorLiveData.value = Event(response.message())
                }
            } catch (e: Exception) {
                errorLiveData.value = Event(e.message.orEmpty())
            }
            loadingState.value = Event(false)
        }
    }
}
