/*
 * Gives the legal texts screen its services. The repository passed in stays private and is exposed
 * as legalTextsRepository, while the other two repositories are public constructor properties.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.info

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.InnovationClubRepository
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.PhotoStepsApi
import kotlinx.coroutines.flow.MutableStateFlow

class LegalTextsViewModel(
    private val contentRepository: NotificationRepository,
    val photoStepsRepository: PhotoStepsApi,
    val innovationClubRepository: InnovationClubRepository
) : BaseViewModel() {

    /**
     * It starts as null, and nothing in this class writes it.
     */
    val state = MutableStateFlow<Any?>(null)

    /** The legal texts' service, as LegalTextFragment names it. */
    val legalTextsRepository get() = contentRepository

}
