package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.searchpartner

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.PhotoStepsApi
import kotlinx.coroutines.flow.MutableSharedFlow

class SearchPartnerPhotoStepsViewModel(
    private val photoStepsRepository: PhotoStepsApi
) : BaseViewModel() {


    /**
     * With no replay or buffer, events emitted with no collector are lost.
     */
    val events = MutableSharedFlow<Any>()

}
