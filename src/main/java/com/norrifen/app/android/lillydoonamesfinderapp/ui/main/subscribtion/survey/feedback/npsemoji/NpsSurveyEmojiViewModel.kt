package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.survey.feedback.npsemoji

import com.belretec.messenger.support.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow as MutableStateFlowImpl
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.StateFlowFactory
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.nps.RatingScreen

class NpsSurveyEmojiViewModel(
    val contentRepository: NotificationRepository
) : BaseViewModel() {

    /**
     * Starts false; nothing in this class sets it.
     */
    internal var submitted = false

    /**
     * Both states start null, so readers must handle the not-yet-set case.
     */
    internal val scoreState: MutableStateFlowImpl<Int?> =
        StateFlowFactory.create(null)
    internal val screenState: MutableStateFlowImpl<RatingScreen?> =
        StateFlowFactory.create(null)

}
