/*
 * Holds one shared flow of step events for the photo steps screens.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps

import com.belretec.messenger.support.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

@HiltViewModel
class PhotoStepsViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Default settings: with no collector, an emitted event is dropped.
     */
    val stepEvents = MutableSharedFlow<Any>()
}
