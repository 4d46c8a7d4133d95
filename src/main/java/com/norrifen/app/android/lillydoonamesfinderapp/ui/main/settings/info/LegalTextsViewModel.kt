package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.info

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.InnovationClubRepository
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.PhotoStepsApi
import kotlinx.coroutines.flow.MutableStateFlow

class LegalTextsViewModel(
    private val contentRepository: NotificationRepository,
    private val photoStepsRepository: PhotoStepsApi,
    private val innovationClubRepository: InnovationClubRepository
) : BaseViewModel() {

    /**
     * Starts as null. Its type is Any?, so collectors must check the concrete value before using
     * it.
     */
    val state = MutableStateFlow<Any?>(null)

}
