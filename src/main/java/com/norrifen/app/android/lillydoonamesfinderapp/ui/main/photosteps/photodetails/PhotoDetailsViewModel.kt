package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.photodetails

import com.belretec.messenger.support.BaseViewModel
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

}
