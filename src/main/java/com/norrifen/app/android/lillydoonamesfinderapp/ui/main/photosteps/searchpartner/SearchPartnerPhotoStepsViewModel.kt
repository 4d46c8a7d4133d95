package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.searchpartner

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.OneShot
import com.belretec.messenger.support.PhotoStepsApi
import com.belretec.messenger.support.SearchPartnerDisconnectLambda
import kotlinx.coroutines.flow.MutableSharedFlow

class SearchPartnerPhotoStepsViewModel(
    val albumRepository: PhotoStepsApi
) : BaseViewModel() {


    /**
     * With no replay or buffer, events emitted with no collector are lost.
     */
    val events = MutableSharedFlow<Any>()

    // Added for the build: what SearchPartnerDisconnectLambda (disconnectPartner's body) sets, the
    // loading flag and the error, each a OneShot.
    val _isLoading = MutableLoadingState<OneShot>()
    val _screenState = MutableLoadingState<OneShot>()

    suspend fun disconnectPartner(albumId: String?) = SearchPartnerDisconnectLambda(this, albumId)

}
