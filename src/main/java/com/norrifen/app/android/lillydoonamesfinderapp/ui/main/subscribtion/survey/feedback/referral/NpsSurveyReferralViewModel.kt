package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.survey.feedback.referral

import com.belretec.messenger.support.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow as MutableStateFlowImpl
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.StateFlowFactory

class NpsSurveyReferralViewModel(
    val contentRepository: NotificationRepository
) : BaseViewModel() {

    /**
     * Only the score is kept here, and it starts null.
     */
    internal val scoreState: MutableStateFlowImpl<Int?> =
        StateFlowFactory.create(null)

}
