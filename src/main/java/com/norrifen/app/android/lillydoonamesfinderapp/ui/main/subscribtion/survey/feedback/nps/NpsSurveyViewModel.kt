/*
 * Holds NPS survey state for its screen: the repository, a submitted flag and nullable score and
 * screen flows, all starting empty; the class has no methods of its own.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.survey.feedback.nps

import com.belretec.messenger.support.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.StateFlowFactory
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.nps.RatingScreen

class NpsSurveyViewModel(
    val contentRepository: NotificationRepository
) : BaseViewModel() {

    /**
     * Starts false; since nothing in this class writes it, only callers reaching the internal
     * field change it.
     */
    internal var submitted = false

    internal val scoreState: MutableStateFlow<Int?> =
        StateFlowFactory.create(null)
    internal val screenState: MutableStateFlow<RatingScreen?> =
        StateFlowFactory.create(null)

}
