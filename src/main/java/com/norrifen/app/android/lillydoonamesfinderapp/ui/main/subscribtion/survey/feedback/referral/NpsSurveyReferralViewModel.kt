/*
 * Keeps the repository and one nullable score flow, starting at null, for the referral step of the
 * NPS survey; no methods here act on them.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.survey.feedback.referral

import com.belretec.messenger.support.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.StateFlowFactory

class NpsSurveyReferralViewModel(
    val contentRepository: NotificationRepository
) : BaseViewModel() {

    internal val scoreState: MutableStateFlow<Int?> =
        StateFlowFactory.create(null)

}
